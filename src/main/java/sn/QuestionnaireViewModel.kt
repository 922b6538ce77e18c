/*
 * Loads a questionnaire, collects the chosen options in answers and sends them. load starts its
 * own coroutine, while submit suspends in its caller's coroutine and then publishes the outcome in
 * submitted.
 */
package sn

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.diary.DiaryRepository
import com.zalnerix.common.entities.api.diary.QuestionnaireForm
import data.Resource
import kotlinx.coroutines.launch

/**
 * State of the questionnaire screen. The answers and the sending are kept here, not in the
 * fragment, so that an answer sent just before a rotation is still reported to the recreated view.
 */
class QuestionnaireViewModel(private val repository: DiaryRepository) : ViewModel() {

    private val _questionnaire = MutableLiveData<QuestionnaireForm>()
    val questionnaire: LiveData<QuestionnaireForm> = _questionnaire

    /** The option chosen for each question, by question id. */
    val answers = mutableMapOf<String, String>()

    private val _submitted = MutableLiveData<Boolean>()

    /** True once the server took the answers, false when it refused them. */
    val submitted: LiveData<Boolean> = _submitted

    /**
     * Only a success replaces questionnaire; otherwise it keeps its previous value, if any.
     */
    fun load(idQuestionnaire: Int) = viewModelScope.launch {
        (repository.getQuestionnaire(idQuestionnaire) as? Resource.Success)?.let { _questionnaire.value = it.data }
    }

    suspend fun submit(idQuestionnaire: Int) {
        // toMap copies the answers, so choices made while the request runs are not sent. Setting
        // value needs the main thread, so submit must be called on it.
        _submitted.value = repository.sendAnswers(idQuestionnaire, answers.toMap()) is Resource.Success
    }
}
