/*
 * Builds the home bottom bar: a bottom navigation row on a white rectangular background whose
 * items NavBarContent draws, passing the UI state and badge color through unchanged.
 */
package com.zalnerix.home

import androidx.compose.foundation.background
import androidx.compose.material.BottomNavigation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import presentation.HomeViewModel

@Composable
fun HomeActivity.BottomBarContent(
    activity: HomeActivity,
    uiState: State<HomeViewModel.UiState>,
    color: Color,
) {
    BottomNavigation(
        modifier = Modifier.background(Color.White, RectangleShape)
    ) {
        NavBarContent(activity, uiState, color)
    }
}
