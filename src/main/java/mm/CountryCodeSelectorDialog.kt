package mm

import androidx.fragment.app.DialogFragment
import com.zalnerix.common.entities.uimodel.login.CountryPhoneCode

/**
 * The country telephone-code picker.
 */
class CountryCodeSelectorDialog : DialogFragment() {

    /** Gets the chosen prefix (e.g. "+34"); must be set before the dialog is shown. */
    lateinit var onCodeSelected: (String) -> Unit

    /** The code the member has tapped; accepting does nothing until there is one. */
    @JvmField
    var selectedCode: CountryPhoneCode? = null
}
