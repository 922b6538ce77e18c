/*
 * Holds one diary component: its type, how to load its content, and the single callback that
 * receives that content. The list calls notifyShown, load fetches content for the type, and the
 * result goes to whichever callback is attached when it arrives.
 */
package diarymodel

import app.ui.binding2.SessionDetailBinding
import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum
import diary.ui.showDiet

/**
 * What the members server holds for one diary component: a title, values and a count, each where
 * the component has one (the member's name; the last weighing's nine figures; the plan's score…).
 */
data class DiaryContent(val title: String? = null, val values: List<String>? = null, val count: Int? = null)

/**
 * One component of the member's diary. Its content is fetched only once the list shows it
 * ([notifyShown]), and handed to whatever is attached to it then.
 */
class DiaryItem(
    private val type: DiaryComponentEnum,
    private val load: (DiaryComponentEnum, (DiaryContent?) -> Unit) -> Unit,
) {
    /**
     * Null until attachTo runs; content that arrives before then is dropped.
     */
    private var onContent: ((DiaryContent?) -> Unit)? = null

    fun type() = type

    /** [show] gets the content when it arrives (null when it could not be had). */
    fun attachTo(show: (DiaryContent?) -> Unit) {
        onContent = show
    }

    /** The diet component fills its own card. */
    fun attachTo(binding: SessionDetailBinding) = attachTo { binding.showDiet(it) }

    /**
     * Each call loads again; nothing here caches a result.
     */
    fun notifyShown() = load(type) { onContent?.invoke(it) }
}
