/*
 * Shows a single-choice AlertDialog built from the country_phone_codes string array, starting with
 * no row checked (-1). Tapping a row only records it as selectedCode. The accept button is created
 * without a listener and is rewired when the dialog shows, so its clicks go to ClickHandler.
 */
package mm

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.ui.clicks.ClickHandler
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.uimodel.login.CountryPhoneCode

/**
 * The country telephone-code picker: one row per prefix; accepting (ClickHandler 18) hands on the
 * one tapped.
 */
class CountryCodeSelectorDialog : DialogFragment() {

    /** Gets the chosen prefix (e.g. "+34"); must be set before the dialog is shown. */
    lateinit var onCodeSelected: (String) -> Unit

    /** The code the member has tapped; accepting does nothing until there is one. */
    @JvmField
    var selectedCode: CountryPhoneCode? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val codes = resources.getStringArray(R.array.country_phone_codes)
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.txt_sign_up_country_code)
            .setSingleChoiceItems(codes, -1) { _, which -> selectedCode = CountryPhoneCode(codes[which]) }
            .setPositiveButton(R.string.btn_txt_accept, null)
            .create()
            .apply {
                // Set once shown, so that accepting with nothing tapped leaves the dialog open.
                setOnShowListener {
                    // getButton returns the button only once the dialog has been shown, which is
                    // why the listener is set inside the show listener.
                    getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(ClickHandler(18, this@CountryCodeSelectorDialog))
                }
            }
    }
}
