/*
 * Sends a new password to the repository and turns the answer into two LiveData values: a success
 * flag and an error message.
 */
package qm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.login.AccessRepository
import data.Resource
import presentation.AppConfig

/**
 * State of the "create new password" screen. Only the fact that a password was set is exposed, so
 * the password itself never sits in observable state.
 */
class CreatePasswordViewModel(val appConfig: AppConfig, private val accessRepository: AccessRepository) : ViewModel() {

    /**
     * Starts as false, so an observer sees false before any attempt.
     */
    private val _passwordChangedState = MutableLiveData(false)
    private val _errorState = MutableLiveData<String?>()

    val passwordChangedState: LiveData<Boolean> = _passwordChangedState

    /** Why the last attempt failed; null while none has. */
    val errorState: LiveData<String?> = _errorState

    /**
     * The password has already passed the screen's checks (pattern and repeat field); the members
     * server takes it as the signed-in member's new password.
     */
    suspend fun createPassword(password: String) {
        // Success sets the flag to true. An error without a message becomes an empty string rather
        // than null, so observers that skip null still receive it. Assigning value requires the
        // main thread, so this must resume there.
        when (val answer = accessRepository.changePassword(password)) {
            is Resource.Success -> _passwordChangedState.value = true
            is Resource.Error -> _errorState.value = answer.throwable.message.orEmpty()
        }
    }
}
