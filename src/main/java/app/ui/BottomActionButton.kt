/*
 * Draws one full-width Material button inside a Box; the caller's modifier styles the Box, and the
 * button fills it and shows textButton in colorTxtBtn on colorBtn.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A screen's full-width bottom action. The colours are Compose colours, not raw longs: one
 * shape for every caller, so the screens that hold their colours as ARGB longs wrap them in
 * Color(...) at the call. [modifier] dresses the bar around the button (background, padding).
 */
@Composable
fun BottomActionButton(
    modifier: Modifier,
    textButton: String,
    enabled: Boolean,
    colorBtn: Color,
    colorTxtBtn: Color,
    onClick: () -> Unit
) {
    // fillMaxWidth comes after the caller's modifier, so the Box spans the width whatever the
    // caller passed.
    Box(modifier = modifier.fillMaxWidth()) {
        // When enabled is false, taps are ignored and the button uses Material's disabled colours
        // instead of colorBtn.
        Button(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            colors = ButtonDefaults.buttonColors(backgroundColor = colorBtn, contentColor = colorTxtBtn)
        ) {
            Text(text = textButton)
        }
    }
}
