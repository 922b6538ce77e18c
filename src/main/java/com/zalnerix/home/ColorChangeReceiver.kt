/*
 * Updates the activity's custom highlight color whenever the matching color-change broadcast
 * arrives.
 */
package com.zalnerix.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.compose.ui.graphics.Color

class ColorChangeReceiver(private val activity: HomeActivity) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == "com.Zaltalin.TgApp.CHANGE_COLOR_CUSTOM") {
            // The new color is reread from the view model's config; intent extras are not read.
            val color = Color(activity.viewModel.colorConfig.customColor.toColorInt())
            activity.colorCustom.value = color
        }
    }
}
