/*
 * Fetches the member's profile from the repository and publishes the profile or the error.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.settings.ProfileRepository
import com.zalnerix.common.entities.api.settings.Profile
import data.Resource
import settings.SettingsIndicators

/**
 * The member's profile as the members server has it. A failed fetch goes to sideEffect.
 */
class PersonalInformationSettingsViewModel(
    val settingsIndicators: SettingsIndicators,
    private val profileRepository: ProfileRepository
) : ViewModel() {

    private val _profileData = MutableLiveData<Profile?>()
    val profileData: LiveData<Profile?> = _profileData

    private val _sideEffect = MutableLiveData<Throwable?>()
    val sideEffect: LiveData<Throwable?> = _sideEffect

    /**
     * A suspend function with no scope of its own, so the caller runs it in a coroutine. postValue
     * lets it run on any thread; if two results are posted before the main thread takes them, only
     * the last arrives.
     */
    suspend fun fetchInformation() {
        when (val result = profileRepository.getProfile()) {
            is Resource.Success -> _profileData.postValue(result.data)
            is Resource.Error -> _sideEffect.postValue(result.throwable)
        }
    }
}
