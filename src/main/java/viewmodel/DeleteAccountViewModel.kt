/*
 * Asks the repository to delete the member's account and publishes the returned Resource on
 * result, success or error alike; nothing is published before the request ends.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.settings.DeleteAccountRepository
import data.Resource
import kotlinx.coroutines.launch

class DeleteAccountViewModel(private val repository: DeleteAccountRepository) : ViewModel() {

    private val _result = MutableLiveData<Resource<Unit>>()
    val result: LiveData<Resource<Unit>> = _result

    fun deleteAccount() {
        viewModelScope.launch { _result.value = repository.deleteAccount() }
    }
}
