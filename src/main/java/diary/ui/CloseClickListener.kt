/*
 * Callback with no arguments that sends DiaryAction.CLOSE to its listener when invoked.
 */
package diary.ui

import diaryactions.DiaryAction
import diaryactions.DiaryActionListener

class CloseClickListener(
    val listener: DiaryActionListener,
) : () -> Unit {
    override fun invoke() {
        listener.onAction(DiaryAction.CLOSE)
    }
}
