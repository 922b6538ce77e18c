/*
 * Keeps a SimpleItemBinding for a RecyclerView row, using the binding's root as item view.
 */
package adapters

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.SimpleItemBinding

class ListViewHolder(val binding: SimpleItemBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val viewType = 0
    }
}
