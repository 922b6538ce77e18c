/*
 * Loads the poll when created and sends the member's rating, publishing whether the server
 * accepted it.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.diary.DiaryRepository
import com.zalnerix.common.entities.api.diary.Poll
import data.Resource
import kotlinx.coroutines.launch

/** The poll of the member's last class, and whether the rating reached the server. */
class PollViewModel(private val repository: DiaryRepository) : ViewModel() {

    private val _poll = MutableLiveData<Poll>()
    val poll: LiveData<Poll> = _poll

    private val _answered = MutableLiveData<Boolean>()
    val answered: LiveData<Boolean> = _answered

    init {
        // A failed load leaves poll with no value, so observers receive nothing.
        viewModelScope.launch { (repository.getPoll() as? Resource.Success)?.let { _poll.value = it.data } }
    }

    /**
     * Returns the coroutine's Job; answered is true only on Success and false on any other result.
     */
    fun answer(rating: Int) = viewModelScope.launch {
        _answered.value = repository.answerPoll(rating) is Resource.Success
    }
}
