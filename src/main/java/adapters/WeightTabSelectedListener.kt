/*
 * Relays tab selection on the weight history header: the tab's position is stored in the adapter's
 * tabPosition and passed to headerData.headerListener.onTabSelected.
 */
package adapters

import com.google.android.material.tabs.TabLayout

class WeightTabSelectedListener(val adapter: WeightHistoryAdapter) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        val tabPosition = tab?.position
        // A null tab is ignored, so neither tabPosition nor the listener changes.
        if (tabPosition != null) {
            with(adapter) {
                this.tabPosition = tabPosition
                headerData.headerListener.onTabSelected(tabPosition)
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}
    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
