package qm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State of the "create new password" screen. Only the fact that a password was set is exposed, so
 * the password itself never sits in observable state.
 */
class CreatePasswordViewModel : ViewModel() {

    private val _passwordCreated = MutableLiveData(false)

    val passwordCreated: LiveData<Boolean> = _passwordCreated

    /**
     * The password has already passed the screen's checks (pattern and repeat field), so it is
     * taken as it is.
     */
    fun createPassword(password: String) {
        _passwordCreated.value = password.isNotEmpty()
    }
}
