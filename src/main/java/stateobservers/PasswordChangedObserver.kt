/*
 * Reacts to a Boolean success flag. On true it dismisses the fragment's loading dialog and then
 * leaves the screen through the activity's back action.
 */
package stateobservers

import androidx.lifecycle.Observer
import com.zalnerix.login.fragment.CreateNewPasswordFragment

/**
 * Kind 19: once the new password is saved, the loading ends and the screen closes.
 */
class PasswordChangedObserver(
    private val kind: Int,
    private val fragment: CreateNewPasswordFragment
) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // False does nothing, so the dialog and the screen stay as they are.
        if (value) {
            fragment.loadingDialog.dismiss()
            // When the fragment has no activity, the safe call skips the back action.
            fragment.activity?.onBackPressed()
        }
    }
}
