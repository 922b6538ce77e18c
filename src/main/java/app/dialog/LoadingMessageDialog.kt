/*
 * A loading dialog that cannot be cancelled, on a white style, with text tinted by themeColor or
 * the corporate colour. It sets a status bar colour matching the white dialog when its view is
 * created. It restores the standard colour, or gray on older versions, when the view is destroyed.
 * Unlike LoadingDialog, it does not dismiss itself on pause. The nested LoadingMessageListener
 * declares callbacks for cancel, confirm and an action that carries a task string.
 */
package app.dialog

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.ui.binding.LoadingMessageBinding
import app.ui.colors.color
import com.proyecto.fit.tgcustom.R

class LoadingMessageDialog : DialogFragment() {
    /**
     * Nullable, unlike the other dialogs' bindings, so onCreateView returns View? and may yield no root.
     */
    private var binding: LoadingMessageBinding? = null
    /**
     * Read only when the view is inflated.
     */
    var themeColor: Int? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only when called before the dialog is created, so it sits in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.DialogLoadingStyle_White)
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LoadingMessageBinding.inflate(layoutInflater)?.apply {
            textColor = themeColor ?: requireContext().color(R.color.corporate_color)
        }
        // Yields null only when binding is null.
        return binding?.root
    }

    /**
     * Restores the status bar colour before super.onDestroyView(): StatusBarColors.standard from API 23,
     * R.color.gray below it.
     */
    override fun onDestroyView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            dialog?.window?.statusBarColor = StatusBarColors.standard(requireContext())
        } else {
            dialog?.window?.statusBarColor = requireContext().getColor(R.color.gray)
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Needed for the statusBarColor assignment below to be drawn.
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23 the colour comes from StatusBarColors.behindWhiteDialog; below that,
            // plain white is used.
            dialog?.window?.statusBarColor = StatusBarColors.behindWhiteDialog(requireContext())
        } else {
            dialog?.window?.statusBarColor = requireContext().getColor(R.color.white)
        }
    }

    /**
     * Declares callbacks for cancel, confirm and an action that carries a task string.
     */
    interface LoadingMessageListener {
        fun onCancel()

        fun onConfirm()

        fun onAction(task: String)
    }
}
