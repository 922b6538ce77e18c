/*
 * Adds a composable destination under dest's route; the content receives the NavBackStackEntry,
 * from which that route's arguments can be read.
 */
package navhelpers

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import destinations.Destination

fun NavGraphBuilder.composableDestination(
    dest: Destination,
    content: @Composable (NavBackStackEntry) -> Unit
) {
    composable(dest.route) { content(it) }
}
