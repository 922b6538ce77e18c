/*
 * Draws a Material button whose background and label colours are packed ARGB Longs.
 */
package buttons

import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A filled button in the given ARGB colours, such as an ad's call to action. */
@Composable
fun ActionButton(
    text: String,
    modifier: Modifier,
    textColor: Long,
    backgroundColor: Long,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // When disabled, the button draws Material's disabled colours in place of backgroundColor.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(backgroundColor = Color(backgroundColor))
    ) {
        // Alpha must be in the value: 0xFF00AA00 is opaque green, while 0x0000AA00 is invisible.
        Text(text, color = Color(textColor))
    }
}
