/*
 * Keeps an ItemStatBinding for a RecyclerView row, using the binding's root as item view.
 */
package adapters

import androidx.recyclerview.widget.RecyclerView
import databindings.ItemStatBinding

class StatViewHolder(val binding: ItemStatBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val viewType = 0
    }
}
