/*
 * Starts a resource animation on a view after a delay.
 */
package anim

import android.view.View
import android.view.animation.AnimationUtils

object AnimationHelper {
    /** Runs [animRes] on [view] after [delayMillis]; [label] names the view for logs and tests. */
    @JvmStatic
    fun animate(view: View, label: String, animRes: Int, delayMillis: Int) {
        // startOffset holds the start back, so a delay of 300 starts the animation 300 ms after
        // this call.
        view.startAnimation(AnimationUtils.loadAnimation(view.context, animRes).apply { startOffset = delayMillis.toLong() })
    }
}
