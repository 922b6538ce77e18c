/*
 * Builds the dialog that confirms an exercise was done, without showing it: its data carries the
 * two exercise-confirmed strings, an OK label and the caller's listener.
 */
package dialog

import android.content.Context
import app.dialog.DialogCallbacks
import app.dialog.DialogObligationData
import com.proyecto.fit.tgcustom.R

/** Builds the confirmation that a self-training exercise was done. */
object ConfirmationDialog {
    @JvmStatic
    fun create(context: Context, listener: DialogCallbacks) = app.dialog.ConfirmationDialog().apply {
        data = DialogObligationData(
            context.getString(R.string.txt_exercise_confirmed), context.getString(R.string.txt_exercise_confirmed_message),
            acceptText = context.getString(R.string.txt_ok), listener = listener
        )
    }
}
