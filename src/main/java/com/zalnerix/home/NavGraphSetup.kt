/*
 * Registers the five home tab destinations on the nav graph. Home logs a screen view before
 * showing the home screen, third shows the extra screen for the activity, and the rest use shared
 * tab contents.
 */
package com.zalnerix.home

import androidx.navigation.NavGraphBuilder
import navgraph.tabDestination
import navigation.HomeTab
import presentation.HomeTabContents

fun NavGraphBuilder.NavGraphSetup(
    activity: HomeActivity,
) {

    tabDestination(
        HomeTab.HOME,
        content = { ScreenViewLogger(activity) }
    )

    tabDestination(
        HomeTab.SECOND,
        content = HomeTabContents.secondTab
    )

    tabDestination(
        HomeTab.FIFTH,
        content = HomeTabContents.fifthTab
    )

    tabDestination(
        HomeTab.FOURTH,
        content = HomeTabContents.fourthTab
    )

    tabDestination(
        HomeTab.THIRD,
        content = { ExtraScreenContent(activity) }
    )

}
