/*
 * Holds the data and the composable for a single-action result dialog whose title and button take
 * the colour that ResultScreenFragment.levelColorRes gives for a LevelResultScreen.
 */
package result

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.dialog.ResultScreenFragment
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen

/** The texts of a result dialog and what its one action does. */
data class ResultDialogData(
    val title: String,
    val subtitle: String,
    val code: String,
    val textAction: String,
    val onClickAction: () -> Unit
)

/**
 * The result screen's message as a dialog, coloured by [resultScreen] as the result screen is.
 * Shown while [isVisible] holds; tapping outside does what the action does, so the caller's state
 * is the one way it closes.
 */
@Composable
fun ResultDialog(isVisible: Boolean, error: ResultDialogData, resultScreen: LevelResultScreen) {
    /**
     * Returning before AlertDialog composes nothing, so the dialog leaves the screen as soon as
     * isVisible turns false.
     */
    if (!isVisible) return
    /**
     * The colour resource is looked up again on each composition, so a new level recolours the
     * title and the button together.
     */
    val levelColor = colorResource(ResultScreenFragment.levelColorRes(resultScreen))
    AlertDialog(
        onDismissRequest = error.onClickAction,
        title = { Text(text = error.title, color = levelColor) },
        text = {
            Column {
                Text(text = error.subtitle, fontWeight = FontWeight.Medium)
                // The code sits under the medium-weight subtitle, with an 8 dp gap above it.
                Text(text = error.code, modifier = Modifier.padding(top = 8.dp))
            }
        },
        confirmButton = {
            TextButton(onClick = error.onClickAction) { Text(text = error.textAction, color = levelColor) }
        }
    )
}
