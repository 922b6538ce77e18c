/*
 * Shows a Material AlertDialog whose title and buttons share one accent colour built from an ARGB
 * long, while the body text keeps the default colour.
 */
package app.ui

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * An information or confirmation dialog drawn in the screen's colour ([color], ARGB). It is
 * shown while [isVisible] holds, so only the caller's state closes it: tapping outside does
 * what Cancel does. An empty [btnCancelText] leaves a single Accept button.
 */
@Composable
fun ColoredAlertDialog(
    isVisible: Boolean,
    color: Long,
    title: String,
    des: String,
    btnAcceptText: String,
    btnCancelText: String,
    onClickAccept: () -> Unit,
    onClickCancel: () -> Unit
) {
    // Returning early composes nothing, so the dialog leaves the screen as soon as the caller's
    // state turns false.
    if (!isVisible) return
    // Color(Long) reads the value as 0xAARRGGBB, so 0xFF0000FF gives an opaque blue.
    val accent = Color(color)
    AlertDialog(
        onDismissRequest = onClickCancel,
        title = { Text(text = title, color = accent) },
        text = { Text(text = des) },
        confirmButton = {
            TextButton(onClick = onClickAccept) { Text(text = btnAcceptText, color = accent) }
        },
        dismissButton = if (btnCancelText.isEmpty()) null else {
            { TextButton(onClick = onClickCancel) { Text(text = btnCancelText, color = accent) } }
        }
    )
}
