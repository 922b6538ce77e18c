package sn

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State of the questionnaire screen. Sending is kept here, not in the fragment, so that an answer
 * sent just before a rotation is still reported to the recreated view.
 */
class QuestionnaireViewModel : ViewModel() {

    private val _submittedQuestionnaire = MutableLiveData<Int>()

    /** The id of the last questionnaire sent; the screen leaves once it is its own. */
    val submittedQuestionnaire: LiveData<Int> = _submittedQuestionnaire

    fun submit(idQuestionnaire: Int) {
        _submittedQuestionnaire.value = idQuestionnaire
    }
}
