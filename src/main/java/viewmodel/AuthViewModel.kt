/*
 * Sends the typed code to the repository to turn on two-step verification and publishes loading,
 * activated or error as a single UiState; clearAuth resets it.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.settings.TwoFactorRepository
import data.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Turns on two-step verification with the code the member typed. The server alone knows the
 * code it issued, so every submission goes to it; the screen learns the outcome from [uiState].
 */
class AuthViewModel(private val twoFactorRepository: TwoFactorRepository) : ViewModel() {

    /** At most one flag is set: the screen shows the spinner, the activated dialog or the error dialog. */
    data class UiState(
        val isLoading: Boolean = false,
        val isActivated: Boolean = false,
        val isError: Boolean = false
    )

    private val state = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = state.asStateFlow()

    fun submitCode(code: String) {
        /**
         * Loading shows before the request starts and replaces any earlier outcome.
         */
        state.value = UiState(isLoading = true)
        viewModelScope.launch {
            // Each submission starts its own coroutine, so with two running, the one that finishes
            // last sets the state.
            state.value = when (twoFactorRepository.activate(code)) {
                is Resource.Success -> UiState(isActivated = true)
                is Resource.Error -> UiState(isError = true)
            }
        }
    }

    /** Back to the form, once the member has read the outcome. */
    fun clearAuth() {
        // All flags false is the form.
        state.value = UiState()
    }
}
