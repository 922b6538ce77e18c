/*
 * Scrolls a workout session's list to its last row when run with kind 9.
 */
package app.zalnerix.callbacks

import com.zalnerix.training.trainingsession.fragment.WorkoutFragment

/** Kind 9: the workout session scrolls to the exercise just added, the last one. */
class ScrollToAddedExerciseRunnable(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        if (kind != 9) return
        val fragment = target as WorkoutFragment
        // This stops early when the fragment's view is gone, for example after its view was
        // destroyed before the runnable ran.
        if (fragment.view == null) return
        val list = fragment.binding.recyclerWorkoutDetails
        // The target is the last index; for example, 5 items scroll to position 4, and with no
        // adapter the position is 0.
        list.scrollToPosition((list.adapter?.itemCount ?: 1) - 1)
    }
}
