/*
 * Runs the booking dialog's optional fee callback, then closes the dialog.
 */
package app.ui.weight

import android.view.View
import app.dialog.FeeAndCreditsThreeButtonDialog
import com.zalnerix.common.entities.uimodel.timetablebooking.FeeAndCreditsDialogData

/**
 * Fee button of the three-button booking dialog (kind 2): runs the fee action, then
 * dismisses.
 */
class FeeButtonClickListener(
    private val kind: Int,
    private val dialog: FeeAndCreditsThreeButtonDialog,
    private val data: FeeAndCreditsDialogData
) : View.OnClickListener {
    override fun onClick(view: View) {
        // If onFee is null, only the dismiss happens. Otherwise the callback runs first, while the
        // dialog is still up.
        data.onFee?.invoke()
        dialog.dismiss()
    }
}
