/*
 * Renders the virtual classes screen as a single Toolbar, whose model carries the localized title,
 * the flag true, the onBack callback and white.
 */
package er

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.proyecto.fit.tgcustom.R
import components.Toolbar
import components.ToolbarModel

/** The virtual classes; its back arrow runs [onBack]. */
@Composable
fun VirtualClassesScreen(navController: NavHostController, onBack: () -> Unit) {
    Toolbar(ToolbarModel(stringResource(R.string.txt_virtual_classes), true, onBack, Color.White))
}
