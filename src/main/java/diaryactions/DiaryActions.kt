/*
 * Types through which diary dialogs report an action and rows have their action switched off.
 */
package diaryactions

/** What the member asks of the diary from one of its dialogs. */
enum class DiaryAction { CLOSE }

fun interface DiaryActionListener {
    fun onAction(action: DiaryAction)
}

/** A row whose action can be turned off while something it started is still running. */
interface Loadable {
    fun setEnabled(enabled: Boolean)
}
