/*
 * Loads the account list once per ViewModel instance. init sets loading and launches a coroutine
 * in viewModelScope that asks AccessRepository for the accounts of the saved email and password.
 * It then clears loading and publishes either the list or the error message. accountList and
 * accountState expose the same LiveData, and the state survives configuration changes because it
 * lives in the ViewModel.
 */
package loginviewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.login.AccessRepository
import com.zalnerix.common.entities.api.login.Account
import data.Resource
import kotlinx.coroutines.launch
import presentation.AppConfig

/**
 * The accounts of the login typed on the sign-in tab (the screen's [EMAIL] and [PASSWORD]
 * arguments), asked of the members server once, when the screen first opens.
 */
class AccountSelectorViewModel(
    val appConfig: AppConfig,
    private val accessRepository: AccessRepository,
    login: SavedStateHandle
) : ViewModel() {

    private val accounts = MutableLiveData<List<Account>>()
    private val loading = MutableLiveData<Boolean>()
    private val error = MutableLiveData<String?>()

    /** Null until the server answers; a screen made after that reads the list from here. */
    val accountList: LiveData<List<Account>> = accounts

    /** The same list, for a screen that is already showing when it arrives. */
    val accountState: LiveData<List<Account>> = accounts
    val loadingState: LiveData<Boolean> = loading

    /** Why the login was refused; null while it was not. */
    val errorState: LiveData<String?> = error

    init {
        loading.value = true
        viewModelScope.launch {
            // A missing argument becomes an empty string rather than null, so the request still
            // runs.
            val answer = accessRepository.accounts(login[EMAIL] ?: "", login[PASSWORD] ?: "")
            // Cleared before the result is published, whichever outcome arrives.
            loading.value = false
            when (answer) {
                is Resource.Success -> accounts.value = answer.data
                is Resource.Error -> error.value = answer.throwable.message
            }
        }
    }

    companion object {
        const val EMAIL = "email"
        const val PASSWORD = "password"
    }
}
