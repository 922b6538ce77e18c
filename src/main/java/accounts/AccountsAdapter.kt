/*
 * Lists accounts in a RecyclerView and remembers the one last tapped. Each tap stores that account
 * and redraws every row, so the old choice loses the highlight colour and the new one gains it. It
 * then reports the account to the listener.
 */
package accounts

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalnerix.common.entities.api.login.Account

/**
 * One row per account, its name and centre; a tap chooses the account, which [color] marks.
 */
class AccountsAdapter(
    private val accounts: MutableList<Account>,
    private val listener: AccountSelectorListener,
    private val color: Int
) : RecyclerView.Adapter<AccountsAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * Null until the first tap, so no row starts highlighted. It is compared with == (equals), so
     * an equal account also lights up.
     */
    private var chosen: Account? = null

    override fun getItemCount() = accounts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(TextView(parent.context).apply { setPadding(48, 48, 48, 48) })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val account = accounts[position]
        holder.text.text = "${account.name} · ${account.center}"
        holder.text.setBackgroundColor(if (account == chosen) color else Color.TRANSPARENT)
        holder.text.setTextColor(if (account == chosen) Color.WHITE else Color.BLACK)
        holder.text.setOnClickListener {
            chosen = account
            notifyDataSetChanged()
            listener.onAccountSelected(account)
        }
    }
}
