package fb

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle

@Suppress("ClassName")
object u_2 {
    /** The toolbar title style; app.ui.TopAppBar draws the same bar as TopBar, so it is TopBar's. */
    @Composable
    fun f(): TextStyle = titleTextStyle()

    /** A parameter row's name. */
    @Composable
    fun L(): TextStyle = valueTextStyle()

    /** The handle of a collapsed row, the one that a reorder moves. */
    fun Z(): ImageVector = Icons.Filled.Menu
}
