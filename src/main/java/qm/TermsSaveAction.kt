/*
 * Holds both consent answers and, when run, passes them to TermsViewModel.saveConsents.
 */
package qm

import kotlinx.coroutines.CoroutineScope

/**
 * What the terms screen's accept button runs in the view model's scope. Privacy comes before terms,
 * as in [TermsViewModel.saveConsents]: both are Booleans, so a swap would compile and mix them up.
 */
class TermsSaveAction(
    private val viewModel: TermsViewModel,
    private val privacyAccepted: Boolean,
    private val termsAccepted: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.saveConsents(privacyAccepted, termsAccepted)
}
