/*
 * Bridges a Compose screen to the fragment system by hosting a FragmentContainerView and
 * committing a fragment into it.
 */
package shop.ui

import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView

/**
 * Shows the fragment that [create] makes in all the room this place of a Compose screen has, in the
 * activity's fragment manager, until the place leaves the composition. The fragment is the primary
 * navigation fragment, so that back pops its own back stack first.
 */
@Composable
fun FragmentHost(modifier: Modifier = Modifier, containerId: Int = remember { View.generateViewId() }, create: () -> Fragment) {
    // LocalContext must be a FragmentActivity; any other context throws ClassCastException here.
    val manager = (LocalContext.current as FragmentActivity).supportFragmentManager
    AndroidView({ FragmentContainerView(it).apply { id = containerId } }, modifier.fillMaxSize())
    // Keyed on containerId, so a new id removes the old fragment and then creates, adds and marks
    // a new one.
    DisposableEffect(containerId) {
        val fragment = create()
        manager.beginTransaction().replace(containerId, fragment).setPrimaryNavigationFragment(fragment).commit()
        // commitAllowingStateLoss lets the removal go through even after the activity has saved
        // its state.
        onDispose { manager.beginTransaction().remove(fragment).commitAllowingStateLoss() }
    }
}
