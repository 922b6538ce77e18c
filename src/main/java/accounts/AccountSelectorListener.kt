/*
 * Callback through which an account list reports the account the member picked.
 */
package accounts

import com.zalnerix.common.entities.api.login.Account

interface AccountSelectorListener {
    fun onAccountSelected(account: Account)
}
