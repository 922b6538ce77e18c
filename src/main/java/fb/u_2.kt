package fb

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

@Suppress("ClassName")
object u_2 {
    /** The toolbar title style; app.ui.TopAppBar draws the same bar as TopBar, so it is TopBar's. */
    @Composable
    fun f(): TextStyle = titleTextStyle()
}
