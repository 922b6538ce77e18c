/*
 * Observer that reacts to a screen's error message in one of two ways, chosen by its kind number.
 */
package observers

import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.proyecto.fit.tgcustom.R
import com.zalnerix.login.fragment.CreateNewPasswordFragment

/**
 * A screen's refused request. Kind 17: the login was refused, so the account selector says so and
 * goes back to the sign-in. Kind 18: a refused password ends the loading and shows the reason under
 * the password field.
 */
class ErrorObserver(
    private val kind: Int,
    private val fragment: Fragment
) : Observer<String?> {
    override fun onChanged(value: String?) {
        // null means there is no error and is ignored. Any string, even an empty one, goes on.
        value ?: return
        if (kind == 17) {
            Toast.makeText(fragment.requireContext(), R.string.txt_login_refused, Toast.LENGTH_LONG).show()
            // Pops the back stack after the toast, so the message outlives the screen it was
            // raised on.
            fragment.findNavController().popBackStack()
        } else (fragment as CreateNewPasswordFragment).run {
            loadingDialog.dismiss()
            binding.passwordFields.passwordLayout.error = value
        }
    }
}
