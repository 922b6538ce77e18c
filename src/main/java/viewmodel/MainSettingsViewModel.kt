/*
 * Holds the settings screen's dependencies and removes the app's Google Fit access, reporting the
 * removal through sideEffect.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalnerix.common.khronos.KhronosSideEffect
import googlefit.GoogleFitClientManager
import session.SessionManager
import settings.AppPreferences
import settings.SettingsIndicators
import settings.SettingsInformation

class MainSettingsViewModel(
    val settingsIndicators: SettingsIndicators,
    val settingsInformation: SettingsInformation,
    val preferences: AppPreferences,
    val sessionManager: SessionManager
) : ViewModel() {

    private val _sideEffect = MutableLiveData<KhronosSideEffect>()
    val sideEffect: LiveData<KhronosSideEffect> = _sideEffect

    fun removeAccessToGoogleFit() {
        // The success effect is set as soon as disconnect returns, with no result read from it, so
        // the screen is told of success whenever this runs.
        GoogleFitClientManager.disconnect(sessionManager.context)
        _sideEffect.value = KhronosSideEffect.RemoveAccessSuccess
    }
}
