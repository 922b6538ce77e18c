/*
 * Shows and ends an indeterminate progress spinner, held in a non-cancellable dialog fragment on a
 * given fragment manager. show and dismiss look the dialog up by one fixed tag. Any LoadingDialog
 * built on the same manager therefore controls the same dialog. The spinner's tint goes to the
 * fragment in its arguments bundle and is read back when the view is built.
 */
package ni

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Shows a progress indicator over a screen while its request runs. It keeps the screen's fragment
 * manager, so the screen only says when.
 */
class LoadingDialog(private val fragmentManager: FragmentManager, private val color: Int) {

    /** Shows the indicator, unless this screen already shows one. */
    fun show() {
        if (fragmentManager.findFragmentByTag(TAG) == null) {
            ProgressDialogFragment().apply { arguments = bundleOf(ARG_COLOR to color) }
                .show(fragmentManager, TAG)
        }
    }

    /** Ends the indicator, if this screen shows one. */
    fun dismiss() {
        (fragmentManager.findFragmentByTag(TAG) as? DialogFragment)?.dismiss()
    }

    /**
     * Another name for dismiss, for callers that pair show with hide.
     */
    fun hide() = dismiss()

    /**
     * The indicator itself. Its colour travels in the arguments, so a dialog that the system
     * recreates keeps it.
     */
    class ProgressDialogFragment : DialogFragment() {

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The request decides when loading ends, not a back press or an outside tap.
            isCancelable = false
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View = ProgressBar(requireContext()).apply {
            isIndeterminate = true
            // The colour is a packed ARGB int, used as a single-state tint. requireArguments
            // throws if the fragment was created without the bundle that show always sets.
            indeterminateTintList = ColorStateList.valueOf(requireArguments().getInt(ARG_COLOR))
        }
    }

    /**
     * TAG names the dialog in the fragment manager and is shared by show and dismiss. ARG_COLOR
     * keys the tint in the arguments.
     */
    private companion object {
        const val TAG = "LOADING_DIALOG"
        const val ARG_COLOR = "color"
    }
}
