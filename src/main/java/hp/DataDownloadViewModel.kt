/*
 * Runs the repository's download request and publishes the Resource it returns through result. The
 * screen observes result, while a caller of requestDataDownload suspends until the repository
 * answers.
 */
package hp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.settings.DataDownloadRepository
import data.Resource

/**
 * State of "download my data": the answer of the members server to the last request, kept so that
 * the screen still shows it after a rotation.
 */
class DataDownloadViewModel(private val repository: DataDownloadRepository) : ViewModel() {

    private val _result = MutableLiveData<Resource<Unit>>()

    val result: LiveData<Resource<Unit>> = _result

    suspend fun requestDataDownload() {
        // Because of postValue this may resume on any thread; observers get the value on the main
        // thread, and two quick posts may arrive as only the last.
        _result.postValue(repository.requestDataDownload())
    }
}
