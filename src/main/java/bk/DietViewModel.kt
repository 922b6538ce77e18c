package bk

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State of the diet screens. The diet may load only after the member accepts the data-protection
 * notice, so the acceptance is what starts it.
 */
class DietViewModel : ViewModel() {

    private val _lopdAccepted = MutableLiveData(false)

    /** True once the data-protection notice is accepted; the diet screen loads the diet then. */
    val lopdAccepted: LiveData<Boolean> = _lopdAccepted

    fun loadDiet() {
        _lopdAccepted.value = true
    }
}
