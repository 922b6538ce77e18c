/*
 * Observes the current owner's lifecycle while composed, and registers again when the owner
 * changes.
 */
package com.zalnerix.commonfunctions.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * Forwards the lifecycle events of the current owner to onEvent, as given at the first
 * composition for that owner.
 */
@Composable
fun OnLifecycleEvent(onEvent: (Lifecycle.Event) -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event -> onEvent(event) }
        // A new observer is first brought up to the current state, so on a resumed screen onEvent
        // gets ON_CREATE, ON_START and ON_RESUME at once.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}
