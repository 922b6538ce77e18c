/*
 * Second-action click for three dialogs. Each constructor stores one action, which runs its
 * callback when one is set and then closes its dialog or screen. The confirmation form finds its
 * dialog from the clicked view.
 */
package app.dialog

import android.view.View
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.timetablebooking.FeeAndCreditsDialogData

/**
 * The second action of a dialog: cancel for a confirmation, the fee action for the two-button
 * booking dialog, the only button of a result with a stand-out text.
 */
class DialogCancelClickListener private constructor(
    private val action: (View) -> Unit
) : View.OnClickListener {

    /** Fee action of the two-button booking dialog (kind 1). */
    constructor(kind: Int, dialog: FeeAndCreditsTwoButtonDialog, data: FeeAndCreditsDialogData) : this({
        data.onFee?.invoke()
        dialog.dismiss()
    })

    /** Default button of a result with a stand-out text (kind 3): runs listener1. */
    constructor(kind: Int, resultData: ResultData, fragment: ResultScreenFragment) : this({
        resultData.listener1?.invoke()
        fragment.dismiss()
    })

    /**
     * A missing listener or onCancel still closes the dialog.
     */
    constructor(data: DialogConfirmationData) : this({ view ->
        data.listener?.onCancel?.invoke()
        view.dismissDialog()
    })

    /**
     * Runs the action stored by the chosen constructor, passing the clicked view.
     */
    override fun onClick(view: View) = action(view)
}
