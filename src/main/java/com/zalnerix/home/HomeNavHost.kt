/*
 * Hosts the home tabs on the activity's nav controller, starting at the home tab, with the graph
 * built by NavGraphSetup and inset by the scaffold padding.
 */
package com.zalnerix.home

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import navigation.HomeTab

@Composable
fun HomeNavHost(activity: HomeActivity, paddingValues: PaddingValues) {
    NavHost(
        navController = activity.navController,
        startDestination = HomeTab.HOME.route,
        modifier = Modifier.padding(paddingValues),
        builder = { NavGraphSetup(activity) }
    )
}
