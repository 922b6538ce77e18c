/*
 * Wraps a nav item's icon in a badged box whose badge is an empty dot filled with the given tint.
 */
package com.zalnerix.home

import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import navigation.NavItem
import presentation.HomeViewModel

@Composable
fun NavBarItemContent(
    item: NavItem,
    tint: Color,
    uiState: State<HomeViewModel.UiState>
) {
    BadgedBox(
        badge = { Badge(backgroundColor = tint) },
        content = { BadgedBoxContent(item) }
    )
}
