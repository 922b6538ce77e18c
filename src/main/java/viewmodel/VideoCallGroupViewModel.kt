/*
 * Keeps the in-call flag as observable state, false at start; each main-button tap flips it.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State of a group video call. The screen's main button joins the call or leaves it, so one flag
 * says which of the two the next tap does.
 */
class VideoCallGroupViewModel : ViewModel() {

    private val _inCall = MutableLiveData(false)

    val inCall: LiveData<Boolean> = _inCall

    fun onMainButtonClicked() {
        // A null value counts as not in the call, so the tap sets true.
        _inCall.value = _inCall.value != true
    }
}
