/*
 * Sends the assistant's on or off value to the server. Only when the server accepts is the value
 * stored under KEY_ASSISTANT_ACTIVE. A refusal leaves the stored value as it was and publishes the
 * error on failure.
 */
package viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.settings.CheckPropertyPermissionRepository
import data.Resource
import kotlinx.coroutines.launch

/**
 * Whether the assistant guides the member: the members server keeps it, and the app remembers the
 * last value the server took.
 */
class AssistantConfigViewModel(
    private val repository: CheckPropertyPermissionRepository,
    private val preferences: SharedPreferences
) : ViewModel() {

    /**
     * Read from the preferences on every access; false until a value has been accepted.
     */
    val isActive get() = preferences.getBoolean(KEY_ASSISTANT_ACTIVE, false)

    private val _failure = MutableLiveData<Throwable?>()
    val failure: LiveData<Throwable?> = _failure

    fun setActive(value: Boolean) {
        viewModelScope.launch {
            when (val result = repository.checkAssistantConfig(value)) {
                is Resource.Success -> preferences.edit().putBoolean(KEY_ASSISTANT_ACTIVE, value).apply()
                is Resource.Error -> _failure.value = result.throwable
            }
        }
    }

    companion object {
        /**
         * The preferences key that isActive reads and setActive writes.
         */
        const val KEY_ASSISTANT_ACTIVE = "assistant_active"
    }
}
