/*
 * Wraps Material's OutlinedTextField and exposes only the value, change callback, modifier, line
 * mode and trailing icon, so the label, placeholder and colours stay at Material's defaults.
 */
package pi

import androidx.compose.material.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The app's text field; the caller owns the text, so it changes only through onValueChange. */
@Composable
fun CustomTextField(
    modifier: Modifier = Modifier,
    text: String,
    singleLine: Boolean = false,
    onValueChange: (String) -> Unit,
    trailingIcon: @Composable (() -> Unit)? = null,
) {
    OutlinedTextField(
        value = text,
        onValueChange = onValueChange,
        modifier = modifier,
        singleLine = singleLine,
        trailingIcon = trailingIcon,
    )
}
