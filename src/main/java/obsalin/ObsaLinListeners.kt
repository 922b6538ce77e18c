/*
 * Two small adapters that forward events from a routine's session list and from its confirmation
 * dialog to their fragments.
 */
package obsalin

import app.dialog.DialogCallbacks
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.workout.RoutineSession
import com.zalnerix.training.obsalin.fragment.ObsaLinExerciseDetailsFragment
import com.zalnerix.training.obsalin.fragment.ObsaLinSessionListFragment

/** Accepting the confirmation goes back to the routine, once the dialog has closed. */
class ConfirmDialogListener(private val fragment: ObsaLinExerciseDetailsFragment) : DialogCallbacks {
    override fun onPositive() {
        // The back press is posted to the view's queue, so it runs after the dialog's own click
        // handling. If the fragment has no view or activity, nothing happens.
        fragment.view?.post { fragment.activity?.onBackPressedDispatcher?.onBackPressed() }
    }

    override fun onNegative() {}
    override fun onNeutral() {}
}

/** A tap on an exercise of the routine's session opens its details. */
class SessionItemClickListener(private val fragment: ObsaLinSessionListFragment, private val session: RoutineSession) {
    fun onExerciseSelected(exercise: Exercise) = fragment.openExercise(session, exercise)
}
