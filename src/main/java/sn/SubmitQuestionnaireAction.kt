/*
 * invoke runs submit in the calling coroutine and returns only once the answers are sent and
 * submitted is set.
 */
package sn

import kotlinx.coroutines.CoroutineScope

/**
 * What the questionnaire's send button runs. It is launched in the view model's scope, so the
 * submission outlives the click and the fragment's view, but not the view model.
 */
class SubmitQuestionnaireAction(
    private val viewModel: QuestionnaireViewModel,
    private val idQuestionnaire: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.submit(idQuestionnaire)
}
