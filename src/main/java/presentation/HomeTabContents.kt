/*
 * Maps three of home's bottom tabs to their contents. Training and chat are composables, while the
 * shop is a fragment hosted inside Compose by FragmentHost.
 */
package presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import chatnav.ChatNavGraph
import com.zalnerix.training.TrainingTab
import shop.ui.FragmentHost
import shop.ui.ShopFragment

/**
 * The contents of the training, chat and shop tabs.
 */
object HomeTabContents {
    val secondTab: @Composable (NavBackStackEntry) -> Unit = { TrainingTab() }
    val fourthTab: @Composable (NavBackStackEntry) -> Unit = { ChatNavGraph() }
    val fifthTab: @Composable (NavBackStackEntry) -> Unit = { FragmentHost { ShopFragment() } }
}
