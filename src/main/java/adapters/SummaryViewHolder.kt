/*
 * Wraps a SimpleItemBinding for a RecyclerView row, rooted at its root view.
 */
package adapters

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.SimpleItemBinding

class SummaryViewHolder(val binding: SimpleItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
}
