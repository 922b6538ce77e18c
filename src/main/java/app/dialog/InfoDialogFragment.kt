package app.dialog

import androidx.fragment.app.DialogFragment
import com.zalnerix.common.entities.uimodel.commons.InfoDataModel

/**
 * A dialog that explains something to the member, coloured like the screen that opened it.
 */
class InfoDialogFragment : DialogFragment() {

    /** Must be set before the dialog is shown. */
    lateinit var infoData: InfoDataModel

    @JvmField
    var primaryColor: Int = 0

    @JvmField
    var secondaryColor: Int = 0
}
