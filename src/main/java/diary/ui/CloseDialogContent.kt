/*
 * Composable that shows an alert with a close button; closing it runs a CloseClickListener, which
 * sends DiaryAction.CLOSE.
 */
package diary.ui

import androidx.compose.runtime.Composable
import diaryactions.DiaryActionListener
import dialogs.AlertComposables
import dialogs.DialogParams

class CloseDialogContent(
    val listener: DiaryActionListener,
) {
    @Composable
    operator fun invoke() {
        AlertComposables.showAlert(
            DialogParams(
                showCloseButton = true,
                onCloseDialog = CloseClickListener(listener),
            )
        )
    }
}
