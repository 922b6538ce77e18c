/*
 * Overloads the other ActionButton in this package by parameter list, taking a Compose Color and
 * always drawing white content.
 */
package buttons

import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * An answer to a ringing call, filled with [color]. [time] is the moment (epoch milliseconds) the
 * call stops ringing: from then on the button no longer answers.
 */
@Composable
fun ActionButton(text: String, color: Color, time: Long, modifier: Modifier, onClick: () -> Unit) {
    // The clock is read at composition, so the enabled state changes only when the button
    // recomposes.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = System.currentTimeMillis() < time,
        colors = ButtonDefaults.buttonColors(backgroundColor = color, contentColor = Color.White)
    ) {
        Text(text)
    }
}
