/*
 * Runs the booking dialog's optional credits callback, then closes the dialog.
 */
package app.ui.weight

import android.view.View
import app.dialog.FeeAndCreditsThreeButtonDialog
import com.zalnerix.common.entities.uimodel.timetablebooking.FeeAndCreditsDialogData

/**
 * Credits button of the three-button booking dialog (kind 2): runs the credits action, then
 * dismisses.
 */
class CreditsButtonClickListener(
    private val kind: Int,
    private val dialog: FeeAndCreditsThreeButtonDialog,
    private val data: FeeAndCreditsDialogData
) : View.OnClickListener {
    override fun onClick(view: View) {
        // A null callback just closes the dialog. A set callback runs while the dialog is still
        // showing.
        data.onCredits?.invoke()
        dialog.dismiss()
    }
}
