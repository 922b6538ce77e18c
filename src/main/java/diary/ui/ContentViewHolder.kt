package diary.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.NoDataBinding

/**
 * This holder wraps a NoDataBinding, and its itemView is the binding's root view.
 */
class ContentViewHolder(
    val binding: NoDataBinding,
) : RecyclerView.ViewHolder(binding.root)
