/*
 * Base diary row holder: bind only calls notifyShown on the item, and release does nothing.
 */
package diary.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import diarymodel.DiaryItem

open class DiaryViewHolder constructor(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    open fun bind(item: DiaryItem) {
        item.notifyShown()
    }
    open fun release() {}
}
