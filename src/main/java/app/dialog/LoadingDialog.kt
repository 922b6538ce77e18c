package app.dialog

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.o
import app.ui.binding.ProgressBaseBinding
import app.ui.colors.color
import com.proyecto.fit.tgcustom.R

class LoadingDialog : o() {
    private lateinit var binding: ProgressBaseBinding
    var themeColor: Int? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun V0(savedInstanceState: Bundle?) {
        super.V0(savedInstanceState)
        // A1 and z1 run after super.V0 and before W0 inflates the view.
        A1(R.style.DialogLoadingStyle_SemiTransparent)
        z1(false)
    }

    override fun W0(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProgressBaseBinding.inflate(G0()).apply {
            progress = themeColor ?: s1().color(R.color.corporate_color)
        }
        return binding.root
    }

    /**
     * Resets the status bar colour set in j1 before super.Y0(): k_2.a from API 23, R.color.gray
     * below it.
     */
    override fun Y0() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            D0?.window?.statusBarColor = androidx.appcompat.widget.k_2.a(J0())
        } else {
            D0?.window?.statusBarColor = J0().getColor(R.color.gray)
        }
        super.Y0()
    }

    /**
     * Sets Y without calling super and calls w1 only when R0() returns true.
     */
    override fun c1() {
        Y = true
        if (R0()) {
            w1(false, false)
        }
    }

    override fun j1(view: View) {
        // statusBarColor takes effect only while the window draws system bar backgrounds, so the
        // flag is added first.
        D0?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            D0?.window?.statusBarColor = quad.getQuadColor(J0())
        } else {
            D0?.window?.statusBarColor = J0().getColor(R.color.white_semi_transparent)
        }
    }
}
