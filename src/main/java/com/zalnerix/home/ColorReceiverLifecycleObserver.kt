package com.zalnerix.home

import android.content.Context
import android.content.IntentFilter
import androidx.lifecycle.Lifecycle

class ColorReceiverLifecycleObserver(
    private val context: Context,
    private val receiver: ColorChangeReceiver
) {
    /**
     * Only ON_CREATE acts, once, when the observer is added (ReceiverDisposableEffect unregisters
     * on dispose); the filter matches the action that ColorChangeReceiver checks in onReceive.
     */
    fun onEvent(event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                val intentFilter = IntentFilter("com.Zaltalin.TgApp.CHANGE_COLOR_CUSTOM")
                context.registerReceiver(receiver, intentFilter)
            }

            else -> {}
        }
    }
}
