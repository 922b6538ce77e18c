package observers

import androidx.lifecycle.Observer
import com.zalnerix.login.fragment.CreateNewPasswordFragment

/**
 * Kind 18: a refused password ends the loading and shows the reason under the password field.
 */
class StrengthTestObserver(
    private val kind: Int,
    private val fragment: CreateNewPasswordFragment
) : Observer<String?> {
    override fun onChanged(value: String?) {
        value ?: return
        fragment.loadingDialog.dismiss()
        fragment.binding.passwordFields.passwordLayout.error = value
    }
}
