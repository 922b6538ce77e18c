/*
 * A receiver that sends the home navigation to the Shop tab, and a composable that registers it
 * for the NAV_TO_SHOP action while it is composed.
 */
package com.zalnerix.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.core.content.ContextCompat
import navigation.HomeTab

/** Opens the Shop tab when a screen asks for it, as ShopNavFragment's button does (ClickHandler 10). */
class ShopNavReceiver(private val activity: HomeActivity) : BroadcastReceiver() {

    /**
     * Neither the context nor the intent is read, so any matching broadcast navigates.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        activity.navController.navigate(HomeTab.FIFTH.route)
    }
}

/** Keeps a [ShopNavReceiver] registered while the home screen is composed. */
@Composable
fun ShopNavReceiverEffect(activity: HomeActivity) {
    DisposableEffect(activity) {
        val receiver = ShopNavReceiver(activity)
        val filter = IntentFilter("com.Zaltalin.TgApp.NAV_TO_SHOP")
        // RECEIVER_NOT_EXPORTED limits it to broadcasts from within this app.
        ContextCompat.registerReceiver(activity, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        onDispose { activity.unregisterReceiver(receiver) }
    }
}
