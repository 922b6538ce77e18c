package presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import chatnav.ChatNavGraph
import com.proyecto.fit.tgcustom.R

/**
 * The contents of the tabs whose features fill them later; each shows its tab's title.
 */
object HomeTabContents {
    val secondTab: @Composable (NavBackStackEntry) -> Unit = { TabTitle(R.string.tab_training) }
    val fourthTab: @Composable (NavBackStackEntry) -> Unit = { ChatNavGraph() }
    val fifthTab: @Composable (NavBackStackEntry) -> Unit = { TabTitle(R.string.txt_marketplace_label) }
}
