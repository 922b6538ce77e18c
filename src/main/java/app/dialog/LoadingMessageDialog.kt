package app.dialog

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.o
import app.ui.binding.LoadingMessageBinding
import app.ui.colors.color
import com.proyecto.fit.tgcustom.R

class LoadingMessageDialog : o() {
    /**
     * Nullable, unlike the other dialogs' bindings, so W0 returns View? and may yield no root.
     */
    private var binding: LoadingMessageBinding? = null
    var themeColor: Int? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun V0(savedInstanceState: Bundle?) {
        super.V0(savedInstanceState)
        // Uses the White loading style, while LoadingDialog uses the semi-transparent one.
        A1(R.style.DialogLoadingStyle_White)
        z1(false)
    }

    override fun W0(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LoadingMessageBinding.inflate(G0())?.apply {
            textColor = themeColor ?: s1().color(R.color.corporate_color)
        }
        return binding?.root
    }

    /**
     * Restores the status bar colour before super.Y0(): k_2.a from API 23, R.color.gray below it.
     */
    override fun Y0() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            D0?.window?.statusBarColor = androidx.appcompat.widget.k_2.a(J0())
        } else {
            D0?.window?.statusBarColor = J0().getColor(R.color.gray)
        }
        super.Y0()
    }

    override fun j1(view: View) {
        // The flag must be set before statusBarColor is assigned, or the colour is not drawn.
        D0?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            D0?.window?.statusBarColor = android.support.v4.media.a_2.a(J0())
        } else {
            D0?.window?.statusBarColor = J0().getColor(R.color.white)
        }
    }

    interface LoadingMessageListener {
        fun onCancel()

        fun onConfirm()

        fun onAction(task: String)
    }
}
