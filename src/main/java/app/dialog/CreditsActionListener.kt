/*
 * Click handler that runs the booking data's credits action, when one is set, and closes the
 * two-button dialog either way.
 */
package app.dialog

import android.view.View
import com.zalnerix.common.entities.uimodel.timetablebooking.FeeAndCreditsDialogData

/**
 * Credits action of the two-button booking dialog (kind 0): runs it, then dismisses.
 */
class CreditsActionListener(
    private val kind: Int,
    private val dialog: FeeAndCreditsTwoButtonDialog,
    private val data: FeeAndCreditsDialogData
) : View.OnClickListener {
    override fun onClick(view: View) {
        data.onCredits?.invoke()
        dialog.dismiss()
    }
}
