/*
 * Holds an ItemBasicBinding for a RecyclerView row, with the binding's root as the item view.
 */
package adapters

import androidx.recyclerview.widget.RecyclerView
import databindings.ItemBasicBinding

class BasicViewHolder(val binding: ItemBasicBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val viewType = 0
    }
}
