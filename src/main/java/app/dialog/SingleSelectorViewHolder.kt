/*
 * Holds a selector row's binding plus the adapter's item count at the time the holder was created.
 */
package app.dialog

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SingleSelectorItemBinding

class SingleSelectorViewHolder(
    val itemBindingview: SingleSelectorItemBinding,
    val itemCount: Int
) :
    RecyclerView.ViewHolder(itemBindingview.root) {

    companion object {
        const val VIEW_TYPE = 0
    }
}
