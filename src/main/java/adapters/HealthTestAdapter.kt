/*
 * Shows health test results in a RecyclerView, with an optional header row of strength-type tabs
 * that exists only when callbacks are given. In that case headerCount shifts every result position
 * by one. View type 0 is the tab header and 1 a result row. The tabs are rebuilt on each bind from
 * types and selected(), and a tab pick goes to callbacks.onTypeSelected with the tab's text.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MixedLayoutBinding
import callbacks.StrengthTestCallbacks
import com.google.android.material.tabs.TabLayout
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.healthtest.HealthTestItem
import formatting.DateFormatter

/**
 * A health test's results, one row each: date, what was measured, value. With [callbacks], a
 * first row holds one tab per strength type, the [selected] one shown selected; choosing a tab
 * reports its type.
 */
class HealthTestAdapter(
    private val items: List<HealthTestItem>,
    private val types: List<String> = emptyList(),
    private val selected: () -> String? = { null },
    private val callbacks: StrengthTestCallbacks<String>? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val headerCount = if (callbacks == null) 0 else 1

    override fun getItemViewType(position: Int) = if (position < headerCount) 0 else 1

    override fun getItemCount() = items.size + headerCount

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == 0) {
            return object : RecyclerView.ViewHolder(inflater.inflate(R.layout.content_strength_test, parent, false)) {}
        }
        return Vo2ItemViewHolder(MixedLayoutBinding.inflateInfoData(inflater, parent as RecyclerView))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is Vo2ItemViewHolder) {
            // Subtracts the header: with callbacks, position 1 shows items[0]; without them,
            // position 0 does.
            val item = items[position - headerCount]
            holder.binding.firstText.text = DateFormatter.formatDate(holder.itemView.context, item.date)
            (holder.binding.middleView as TextView).text = item.name
            (holder.binding.lastView as TextView).text = item.value
            return
        }
        // The tabs are laid anew on each bind; the listener comes last, so laying them reports nothing.
        val tabs = holder.itemView as TabLayout
        // Clearing first keeps the listener from an earlier bind from reporting the removals and
        // additions below.
        tabs.clearOnTabSelectedListeners()
        tabs.removeAllTabs()
        // selected() is read once per type, and only a tab whose text equals its value is added
        // selected.
        types.forEach { tabs.addTab(tabs.newTab().setText(it), it == selected()) }
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // The header exists only when callbacks is non-null, so the !! holds here.
            override fun onTabSelected(tab: TabLayout.Tab) = callbacks!!.onTypeSelected(tab.text.toString())
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }
}
