/*
 * Draws a tab's heading from a string resource in the shared section-title style, with 16 dp of
 * padding on every side.
 */
package presentation

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.sectionTitleStyle

@Composable
fun TabTitle(@StringRes title: Int) {
    Text(
        text = stringResource(title),
        style = sectionTitleStyle(),
        modifier = Modifier.padding(16.dp)
    )
}
