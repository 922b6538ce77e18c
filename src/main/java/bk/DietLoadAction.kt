/*
 * Lets code that runs suspending actions with a scope start the diet load; the load runs the same
 * whichever scope it gets.
 */
package bk

import kotlinx.coroutines.CoroutineScope

/**
 * What accepting the diet's data-protection notice runs, in the view model's scope.
 */
class DietLoadAction(private val viewModel: DietViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadDiet()
}
