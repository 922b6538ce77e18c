package sn

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State of the induction assistance, for the survey and the assistant list alike: both let the
 * member cancel it. Kept in a view model so that a rotation right after the tap does not lose it.
 */
class InductionFormViewModel : ViewModel() {

    private val _assistanceCancelled = MutableLiveData(false)

    /** True once the member has said they no longer want the induction assistance. */
    val assistanceCancelled: LiveData<Boolean> = _assistanceCancelled

    fun cancelAssistance() {
        _assistanceCancelled.value = true
    }
}
