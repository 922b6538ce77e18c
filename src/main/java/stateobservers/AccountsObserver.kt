/*
 * Each new account list replaces the adapter of the selector's list. The new adapter is built from
 * a mutable copy of the list and the theme's primary colour.
 */
package stateobservers

import accounts.AccountsAdapter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.zalnerix.common.entities.api.login.Account
import com.zalnerix.login.fragment.AccountSelectorFragment
import databinding.AccountSelectorBinding
import org.koin.android.ext.android.get
import presentation.AppConfig

/**
 * Kind 20: the accounts of the login have arrived, so the list shows them.
 */
class AccountsObserver(
    private val kind: Int,
    private val fragment: AccountSelectorFragment
) : Observer<List<Account>> {
    override fun onChanged(value: List<Account>) {
        // This throws if the fragment has no view or if its view carries no data binding.
        DataBindingUtil.getBinding<AccountSelectorBinding>(fragment.requireView())!!.accountsList.adapter =
            AccountsAdapter(value.toMutableList(), fragment, fragment.get<AppConfig>().theme.primaryColor())
    }
}
