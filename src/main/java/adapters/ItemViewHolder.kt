/*
 * Keeps a ContentBinding for a RecyclerView row, using the binding's root as item view.
 */
package adapters

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ContentBinding

class ItemViewHolder(val binding: ContentBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val viewType = 0
    }
}
