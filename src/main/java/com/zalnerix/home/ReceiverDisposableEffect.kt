/*
 * Returns a dispose callback that unregisters the color receiver from the given context when the
 * effect leaves composition.
 */
package com.zalnerix.home

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

fun DisposableEffectScope.ReceiverDisposableEffect(
    context: Context,
    receiver: ColorChangeReceiver
): DisposableEffectResult {
    return onDispose { context.unregisterReceiver(receiver) }
}
