/*
 * Starts registration through SignUpTermsConditionsFragment.registerUser when the result screen's
 * action fires.
 */
package signup

import com.zalnerix.login.fragment.SignUpTermsConditionsFragment
import app.dialog.ResultScreenFragment

class TermsDialogListener(
    private val fragment: SignUpTermsConditionsFragment
): ResultScreenFragment.ActionListener {
    override fun onAction() {
        fragment.registerUser()
    }
}
