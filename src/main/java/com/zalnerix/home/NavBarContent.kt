/*
 * Renders one bottom navigation item per entry in the UI state's item list. It tracks the current
 * back stack entry as state, so any navigation recomposes the bar and moves the selection. The
 * selected color comes from the activity's custom color state, the unselected one from a gray
 * resource, and each icon carries a badge tinted with the passed color.
 */
package com.zalnerix.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.BottomNavigationItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import com.proyecto.fit.tgcustom.R
import presentation.HomeViewModel

@Composable
fun RowScope.NavBarContent(
    activity: HomeActivity,
    uiState: State<HomeViewModel.UiState>,
    color: Color,
) {
    val navController = activity.navController
    // Starts at null before the flow emits; while null, currentRoute is null and no item is
    // selected.
    val navBackStackEntry by navController.currentBackStackEntryFlow.collectAsState(null)
    val currentRoute = navBackStackEntry?.destination

    uiState.value.items.forEach { item ->
        val modifier = Modifier.background(Color.White, RectangleShape)
        val selectedColor = activity.colorCustom.value
        val unselectedColor = colorResource(id = R.color.dark_gray_tint_icon)
        // An item is selected when its route is anywhere in the current destination's hierarchy
        val selected = currentRoute?.hierarchy?.any { it.route == item.tab.route } == true
        BottomNavigationItem(
            selected = selected,
            // One entry per tab above the start, so taps on tabs, the current one too, stack no copies.
            onClick = {
                activity.navController.navigate(item.tab.route) {
                    // Since the start destination itself is kept, going home, then fifth, then
                    // fourth leaves the stack as start then fourth, and back returns to the start.
                    popUpTo(navController.graph.findStartDestination().id)
                    launchSingleTop = true
                }
            },
            icon = { NavBarItemContent(item = item, tint = color, uiState = uiState) },
            modifier = modifier,
            label = { NavItemLabel(item) },
            selectedContentColor = selectedColor,
            unselectedContentColor = unselectedColor
        )
    }
}
