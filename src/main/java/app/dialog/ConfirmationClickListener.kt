/*
 * Accept click for two kinds of dialog. The obligation form dismisses the dialog it is given, and
 * the confirmation form finds its dialog from the clicked view. With no listener set, either form
 * still closes its dialog.
 */
package app.dialog

import android.view.View

/**
 * The accept action of a confirmation: runs the positive callback of its data, then dismisses.
 */
class ConfirmationClickListener private constructor(
    private val action: (View) -> Unit
) : View.OnClickListener {

    /** Obligation dialog (kind 1). */
    constructor(kind: Int, dialog: ConfirmationDialog, data: DialogObligationData) : this({
        data.listener?.onPositive()
        dialog.dismiss()
    })

    constructor(data: DialogConfirmationData) : this({ view ->
        data.listener?.onAccept?.invoke()
        view.dismissDialog()
    })

    override fun onClick(view: View) = action(view)
}
