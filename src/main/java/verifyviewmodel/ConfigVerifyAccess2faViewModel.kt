/*
 * Drives the sign-in's second step. On creation it loads the centre configuration, then the
 * onboarding flags, and sets passed to false when the flags show no two-factor check. check sends
 * the code and either sets passed to true or adds an entry to clearEvent. The screen collects
 * passed and reads clearEvent.
 */
package verifyviewmodel

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.login.AccessRepository
import app.repository.settings.CenterConfigurationRepository
import com.zalnerix.common.entities.api.login.OnboardingFlags
import data.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import loginnavigation.ConfigAccess2faState
import presentation.AppConfig

/**
 * The two-step check of a sign-in: the member's flags and centre configuration are asked of the
 * members server when the screen opens; a member who signs in in two steps must then give the
 * code the server sent.
 */
class ConfigVerifyAccess2faViewModel(
    val appConfig: AppConfig,
    private val accessRepository: AccessRepository,
    private val centerConfiguration: CenterConfigurationRepository
) : ViewModel() {

    private val flags = MutableStateFlow(OnboardingFlags())
    val userData: StateFlow<OnboardingFlags> = flags

    /** Null while the code is awaited; true once it was accepted, false when none is needed. */
    val passed = MutableStateFlow<Boolean?>(null)

    /** One entry per refused code that the member has not yet acknowledged. */
    val clearEvent = mutableStateListOf<Unit>()

    /** Where the sign-in goes on; the screen follows it as [accessState]. */
    val navigation = MutableLiveData<ConfigAccess2faState>()
    val accessState: LiveData<ConfigAccess2faState> = navigation

    init {
        viewModelScope.launch {
            // Runs first in the same coroutine, so the onboarding request starts only after it
            // returns.
            centerConfiguration.load()
            (accessRepository.onboarding() as? Resource.Success)?.data?.let {
                // Reached only on Success; a failed request leaves the default flags and passed
                // null, so the screen waits for a code.
                flags.value = it
                if (!it.isTwoFactorActive) passed.value = false
            }
        }
    }

    fun check(code: String) {
        viewModelScope.launch {
            // Every refused code adds one more entry, so the list grows with each refusal until
            // entries are removed.
            if (accessRepository.checkTwoFactorCode(code) is Resource.Success) passed.value = true else clearEvent += Unit
        }
    }
}
