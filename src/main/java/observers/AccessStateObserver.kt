/*
 * Observer that moves the sign-in flow on when the two-step check reports a state.
 */
package observers

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.proyecto.fit.tgcustom.R
import loginnavigation.ConfigAccess2faState

/**
 * Kind 18: the sign-in's two-step check is passed, so the member goes on to the induction or home.
 */
class AccessStateObserver(
    private val kind: Int,
    private val fragment: Fragment
) : Observer<ConfigAccess2faState> {
    override fun onChanged(value: ConfigAccess2faState) {
        // INDUCTION leads to action_to_induction and every other value to action_to_home. The
        // fragment must still be inside a navigation host, or findNavController throws.
        fragment.findNavController().navigate(
            if (value == ConfigAccess2faState.INDUCTION) R.id.action_to_induction else R.id.action_to_home
        )
    }
}
