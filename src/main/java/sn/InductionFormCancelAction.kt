/*
 * Cancelling only starts the request in the view model's scope, so invoke returns before the
 * server answers and the outcome arrives through assistanceCancelled.
 */
package sn

import kotlinx.coroutines.CoroutineScope

/**
 * What "cancel assistance" runs, launched in the view model's scope so that leaving the screen
 * right after the tap does not drop the cancellation.
 */
class InductionFormCancelAction(
    private val viewModel: InductionFormViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.cancelAssistance()
}
