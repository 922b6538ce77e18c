/*
 * A stateless wrapper over the Material OutlinedTextField, fixed to a single line, that passes the
 * modifier, trailing icon and keyboard settings through unchanged.
 */
package components

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A one-line text field; the caller holds the text and gets every edit through [onValueChanged]. */
@Composable
fun InputTextField(
    modifier: Modifier,
    value: String,
    onValueChanged: (String) -> Unit,
    trailingIcon: (@Composable () -> Unit)?,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions
) {
    // The field shows only what the caller passes in as value. If the caller does not store the
    // edit it receives, typing leaves the text as it was.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChanged,
        modifier = modifier,
        trailingIcon = trailingIcon,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true
    )
}
