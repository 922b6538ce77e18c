/*
 * A no-argument function object, so it can be passed wherever a () -> Unit action is expected.
 */
package am

import com.zalnerix.inductionassistant.ui.fragments.InductionAssistantListFragment

/**
 * The "yes" of the assistant list's "cancel the assistance?" warning: it cancels the induction
 * assistance through the list's view model.
 */
class CancelAssistantListener(private val fragment: InductionAssistantListFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.cancelAssistance()
    }
}
