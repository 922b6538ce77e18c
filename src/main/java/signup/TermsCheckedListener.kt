/*
 * Enables the terms screen's submit button when called with true and disables it when called with
 * false.
 */
package signup

import com.zalnerix.login.fragment.SignUpTermsConditionsFragment

class TermsCheckedListener(
    private val fragment: SignUpTermsConditionsFragment
): (Boolean) -> Unit{
    override fun invoke(checked: Boolean) {
        fragment.binding.signInSignUpSubmit.isEnabled = checked
    }
}
