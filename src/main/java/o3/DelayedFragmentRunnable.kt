/*
 * A Runnable that picks a step on the target it holds according to a kind number.
 */
package o3

import com.zalnerix.training.trainingsession.fragment.SessionsTrainingFragment

/**
 * A step run a little after a screen shows its list. Kind 7: the training tab scrolls to the day's
 * first session still to do.
 */
class DelayedFragmentRunnable(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        // Any kind other than 7 does nothing. For kind 7 the cast throws unless the target is a
        // SessionsTrainingFragment.
        if (kind == 7) (target as SessionsTrainingFragment).scrollToPendingSession()
    }
}
