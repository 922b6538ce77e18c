/*
 * Loads the member's induction once, when the view model is created, and cancels assistance on
 * request. Both results reach the view through LiveData, and only successful responses change
 * them.
 */
package sn

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.diary.DiaryRepository
import com.zalnerix.common.entities.api.diary.Induction
import data.Resource
import kotlinx.coroutines.launch

/**
 * State of the induction assistance, for the survey, the assistant list and the booking alike:
 * the first two let the member cancel it. Kept in a view model so that a rotation right after the
 * tap does not lose it.
 */
class InductionFormViewModel(private val repository: DiaryRepository) : ViewModel() {

    private val _induction = MutableLiveData<Induction>()
    val induction: LiveData<Induction> = _induction

    private val _assistanceCancelled = MutableLiveData(false)

    /** True once the server has cancelled the member's induction assistance. */
    val assistanceCancelled: LiveData<Boolean> = _assistanceCancelled

    init {
        // A load that is not a success leaves induction without a value, so its observers receive
        // nothing.
        viewModelScope.launch {
            (repository.getInduction() as? Resource.Success)?.let { _induction.value = it.data }
        }
    }

    fun cancelAssistance() {
        viewModelScope.launch {
            // The value stays false on failure, and each call starts its own request.
            if (repository.cancelInduction() is Resource.Success) _assistanceCancelled.value = true
        }
    }
}
