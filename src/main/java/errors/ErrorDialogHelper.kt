/*
 * Shows the generic error dialog: a SimpleConfirmationFragment carrying the error message and an
 * OK label, added through the given FragmentManager under TAG.
 */
package errors

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.dialog.SimpleConfirmationFragment
import app.dialog.SimpleDialogConfirmationData
import com.proyecto.fit.tgcustom.R

object ErrorDialogHelper {
    /** Tells the member that the server refused the request. */
    @JvmStatic
    fun show(context: Context, fragmentManager: FragmentManager) {
        SimpleConfirmationFragment().apply {
            data = SimpleDialogConfirmationData(context.getString(R.string.txt_generic_error_message), context.getString(R.string.txt_ok))
        }.show(fragmentManager, TAG)
    }

    /**
     * Looking this tag up with findFragmentByTag finds the dialog while it is shown.
     */
    const val TAG = "ERROR_DIALOG"
}
