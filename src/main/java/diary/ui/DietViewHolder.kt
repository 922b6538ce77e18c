/*
 * Diet row holder: bind attaches the item to its SessionDetailBinding, then calls notifyShown.
 */
package diary.ui

import app.ui.binding2.SessionDetailBinding
import diarymodel.DiaryItem

class DietViewHolder constructor(
    val binding: SessionDetailBinding,
) : DiaryViewHolder(binding.root) {
    override fun bind(item: DiaryItem) {
        item.attachTo(binding)
        item.notifyShown()
    }
}
