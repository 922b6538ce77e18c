/*
 * Registers a Compose navigation destination at the tab's route and passes the back-stack entry
 * through to the given content.
 */
package navgraph

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import navigation.HomeTab

fun NavGraphBuilder.tabDestination(
    tab: HomeTab,
    content: @Composable (NavBackStackEntry) -> Unit
) {
    composable(tab.route) { content(it) }
}
