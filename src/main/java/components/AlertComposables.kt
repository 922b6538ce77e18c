/*
 * A parameter type and a top-bar composable that map field for field onto ToolbarModel and
 * Toolbar. Callers that use TopBarParams therefore get the same bar, with the same back handling
 * and colour.
 */
package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** What a top bar shows: its title, whether it offers back and what back does, its colour. */
data class TopBarParams(
    val title: String,
    val showIconBack: Boolean,
    val onBackPressed: () -> Unit,
    val backgroundColor: Color
)

object AlertComposables {
    /** The same bar as [Toolbar], which every screen's top bar is; only the names differ. */
    @Composable
    fun TopBar(params: TopBarParams) {
        Toolbar(ToolbarModel(params.title, params.showIconBack, params.onBackPressed, params.backgroundColor))
    }
}
