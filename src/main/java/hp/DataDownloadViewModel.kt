package hp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State of "download my data". The request is kept here so that the screen still shows it was
 * made after a rotation, and does not offer a second one.
 */
class DataDownloadViewModel : ViewModel() {

    private val _downloadRequested = MutableLiveData(false)

    val downloadRequested: LiveData<Boolean> = _downloadRequested

    fun requestDataDownload() {
        _downloadRequested.value = true
    }
}
