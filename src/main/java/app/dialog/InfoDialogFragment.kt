/*
 * Shows an AlertDialog built from InfoDataModel. The subtitle and description are joined by a
 * blank line, and the single button is tinted with primaryColor.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.zalnerix.common.entities.uimodel.commons.InfoDataModel

/**
 * A dialog that explains something to the member, coloured like the screen that opened it: the
 * title, the question and its answer, and a button, in the screen's colour, that closes it.
 */
class InfoDialogFragment : DialogFragment() {

    /** Must be set before the dialog is shown. */
    lateinit var infoData: InfoDataModel

    @JvmField
    var primaryColor: Int = 0

    @JvmField
    var secondaryColor: Int = 0

    /**
     * No click listener is needed, because AlertDialog dismisses itself after a button click. The
     * tint is set on show, which is when getButton first returns the button.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(infoData.title)
            .setMessage("${infoData.subtitle}\n\n${infoData.description}")
            .setPositiveButton(infoData.buttonText, null)
            .create()
            .apply { setOnShowListener { getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(primaryColor) } }
}
