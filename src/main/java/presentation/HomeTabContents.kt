package presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import chatnav.ChatNavGraph
import com.proyecto.fit.tgcustom.R
import shop.ui.FragmentHost
import shop.ui.ShopFragment
import com.zalnerix.training.TrainingTab

/**
 * The contents of the tabs whose features fill them later; each shows its tab's title.
 */
object HomeTabContents {
    val secondTab: @Composable (NavBackStackEntry) -> Unit = { TrainingTab() }
    val fourthTab: @Composable (NavBackStackEntry) -> Unit = { ChatNavGraph() }
    val fifthTab: @Composable (NavBackStackEntry) -> Unit = { FragmentHost { ShopFragment() } }
}
