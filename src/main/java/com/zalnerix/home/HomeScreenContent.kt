/*
 * Composes the home screen: a scaffold holding the bottom bar and the tab nav host, plus side
 * effects. It sets a fresh nav controller and a remembered custom-color state on the activity
 * before the scaffold, whose children read both. A pending push notification opens the
 * notification history activity and is then cleared in the view model. The color receiver is
 * registered through a lifecycle observer and unregistered when the effect leaves composition.
 */
package com.zalnerix.home

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.navigation.compose.rememberNavController
import com.proyecto.fit.tgcustom.R
import com.zalnerix.commonfunctions.composable.OnLifecycleEvent
import com.zalnerix.notifications.activity.NotificationHistoryActivity

@Composable
fun HomeActivity.HomeScreenContent(activity: HomeActivity) {
    val uiState = activity.viewModel.uiState.collectAsState()
    activity.navController = rememberNavController()
    val colorLocal = activity.viewModel.colorConfig.customColor.toComposeColor()
    // Seeded once from the config color; ColorChangeReceiver later overwrites the value, which
    // recomposes the selected nav item color.
    activity.colorCustom = remember { mutableStateOf(colorLocal) }
    val statusRedColor = colorResource(id = R.color.status_red)
    val colorChangeReceiver = ColorChangeReceiver(activity)

    Scaffold(
        modifier = Modifier.background(Color.White, RectangleShape),
        bottomBar = { BottomBarContent(activity, uiState, statusRedColor) },
        content = { padding -> HomeNavHost(activity, padding) }
    )

    val notificationPushUIModel = uiState.value.notificationPush
    if (notificationPushUIModel != null) {
        val intent = Intent(activity, NotificationHistoryActivity::class.java)
        intent.putExtra("idPush", notificationPushUIModel.idPush)
        intent.putExtra("message", notificationPushUIModel.message)
        activity.startActivity(intent)
        // Clearing the push makes uiState drop it, so the next recomposition does not start the
        // activity again.
        activity.viewModel.clearNotificationPush()
    }

    val context = LocalContext.current
    // Keyed on Unit, so the unregister callback is set up once and runs when the screen leaves
    // composition.
    DisposableEffect(Unit) {
        ReceiverDisposableEffect(context, colorChangeReceiver)
    }

    // The observer registers once, when it is added, and the effect above unregisters on dispose.
    OnLifecycleEvent(ColorReceiverLifecycleObserver(context, colorChangeReceiver)::onEvent)

    ShopNavReceiverEffect(activity)
}
