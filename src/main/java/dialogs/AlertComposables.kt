/*
 * Draws a dialog's top row and a divider. DialogParams decides whether the row holds a close icon,
 * what tapping that icon does and the colour of the row's border; showAlert reads them again on
 * every composition.
 */
package dialogs

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.fit.tgcustom.R

/** What a dialog's top row offers: a close icon, what it does, and the colour of the row's border. */
data class DialogParams(
    val showCloseButton: Boolean = false,
    val onCloseDialog: () -> Unit = {},
    val borderColor: Color = Color.Transparent,
)

object AlertComposables {
    /** The top row of a dialog, with a close icon at its end when the params ask for one. */
    @Composable
    fun showAlert(params: DialogParams) {
        // The border is always 1dp wide. With the default transparent colour it stays invisible,
        // and the End arrangement pins the icon to the trailing edge.
        Row(Modifier.fillMaxWidth().border(1.dp, params.borderColor), horizontalArrangement = Arrangement.End) {
            if (params.showCloseButton) {
                // The description comes from resources so screen readers can announce the button;
                // the default onCloseDialog does nothing.
                IconButton(onClick = params.onCloseDialog) { Icon(Icons.Default.Close, stringResource(R.string.txt_close_dialog)) }
            }
        }
    }
}

/** A thin line between a dialog's parts. */
@Composable
fun LineDivider(modifier: Modifier) = Divider(modifier)
