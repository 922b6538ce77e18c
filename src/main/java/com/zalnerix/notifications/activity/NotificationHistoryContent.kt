/*
 * Builds the notification history screen from a remembered nav controller, the activity's args and
 * a back action.
 */
package com.zalnerix.notifications.activity

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import notificationui.NotificationHistoryScreen

@Composable
fun NotificationHistoryContent(activity: NotificationHistoryActivity) {
    val navController = rememberNavController()
    // This is not remembered, so every recomposition creates a new back action.
    val clickBack = NotificationHistoryBackAction(activity)
    val args = activity.args
    NotificationHistoryScreen(
        navController = navController,
        onBack = clickBack,
        args = args
    )
}
