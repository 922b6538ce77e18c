/*
 * Dismisses the dialog it was built with on every click, whatever kind it holds.
 */
package app.ui.listeners

import android.view.View
import androidx.fragment.app.DialogFragment

/**
 * Closes a dialog; kind names the dialog's button (4 two-button cancel, 5 picker cancel).
 */
class DismissClickListener(
    private val kind: Int,
    private val dialog: DialogFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
