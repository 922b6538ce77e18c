package diary.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.DiaryItemBinding

/**
 * This holder wraps a DiaryItemBinding (the not-data card), and its itemView is the binding's root view.
 */
class ContentViewHolder(
    val binding: DiaryItemBinding,
) : RecyclerView.ViewHolder(binding.root)
