/*
 * Wraps a password as a suspend function object that, when run, asks CreatePasswordViewModel to
 * set it.
 */
package qm

import kotlinx.coroutines.CoroutineScope

/**
 * What the "create new password" submit runs, in the view model's scope so that the request
 * survives the loading dialog and a rotation.
 */
class CreatePasswordAction(
    private val viewModel: CreatePasswordViewModel,
    private val password: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.createPassword(password)
}
