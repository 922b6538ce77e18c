/*
 * Reacts only after an edit of the password field; the two other callbacks do nothing.
 */
package signup

import android.text.Editable
import android.text.TextWatcher
import com.zalnerix.login.fragment.CreateNewPasswordFragment

/**
 * Typing in the password field clears its error and lets the member submit again, after a
 * failed check turned submit off.
 */
class PasswordTextWatcher(private val fragment: CreateNewPasswordFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        // The repeated field's error is left alone; ConfirmPasswordTextWatcher clears that one.
        fragment.binding.passwordFields.passwordLayout.error = null
        // Submit is turned back on after every edit, whatever the new text is.
        fragment.setSubmitEnabled(true)
    }
}
