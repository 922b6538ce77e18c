/*
 * A progress dialog that cannot be cancelled, shown semi-transparent, with its indicator tinted by
 * themeColor or the corporate colour. While its view exists it controls the status bar colour.
 * onViewCreated turns on system bar background drawing and applies a loading colour. onDestroyView
 * then writes back the standard colour, or gray on older versions. Unlike the message variant, it
 * closes itself on pause.
 */
package app.dialog

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.ui.binding.ProgressBaseBinding
import app.ui.colors.color
import com.proyecto.fit.tgcustom.R

class LoadingDialog : DialogFragment() {
    private lateinit var binding: ProgressBaseBinding
    /**
     * Read only in onCreateView; when null, the corporate colour is used.
     */
    var themeColor: Int? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle and isCancelable run after super.onCreate and before onCreateView inflates the view.
        setStyle(STYLE_NORMAL, R.style.DialogLoadingStyle_SemiTransparent)
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProgressBaseBinding.inflate(layoutInflater).apply {
            progress = themeColor ?: requireContext().color(R.color.corporate_color)
        }
        return binding.root
    }

    /**
     * Resets the status bar colour set in onViewCreated before super.onDestroyView():
     * StatusBarColors.standard from API 23, R.color.gray below it.
     */
    override fun onDestroyView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // requireContext() throws if the fragment is no longer attached when the view is
            // destroyed.
            dialog?.window?.statusBarColor = StatusBarColors.standard(requireContext())
        } else {
            dialog?.window?.statusBarColor = requireContext().getColor(R.color.gray)
        }
        super.onDestroyView()
    }

    /**
     * Dismisses on pause, only while the dialog is added.
     */
    override fun onPause() {
        super.onPause()
        if (isAdded) {
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS the window does not draw the statusBarColor
        // set next.
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Every access goes through dialog?.window, so nothing is changed when there is no
            // dialog window.
            dialog?.window?.statusBarColor = quad.getLoadingStatusBarColor(requireContext())
        } else {
            dialog?.window?.statusBarColor = requireContext().getColor(R.color.white_semi_transparent)
        }
    }
}
