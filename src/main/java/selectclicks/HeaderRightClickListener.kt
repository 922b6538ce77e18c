/*
 * A click listener that switches on kind. Only kind 13 acts: it selects the fragment's account and
 * then navigates.
 */
package selectclicks

import android.view.View
import androidx.navigation.fragment.findNavController
import app.repository.login.AccessRepository
import com.proyecto.fit.tgcustom.R
import com.zalnerix.login.fragment.AccountSelectorFragment
import org.koin.android.ext.android.get

/**
 * A screen's confirming button at the top right. [kind] chooses what confirming means for [target].
 */
class HeaderRightClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            // The account selector: signs in as the chosen account and goes on to the terms.
            13 -> (target as AccountSelectorFragment).run {
                // With no account chosen, the tap does nothing and neither selects nor navigates.
                account?.let {
                    // The repository comes from Koin through the fragment, and selection runs
                    // before navigation to the terms screen.
                    get<AccessRepository>().select(it)
                    findNavController().navigate(R.id.action_to_terms_conditions)
                }
            }
        }
    }
}
