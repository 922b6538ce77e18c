/*
 * Builds the workout session's navigation arguments and directions, plus listeners for the history
 * and finished-routine screens. WorkoutFragmentArgs goes into and out of a Bundle under fixed
 * keys. WorkoutFragmentDirections pairs each action id with its argument Bundle in a
 * TrainingDirections.
 */
package app.zalnerix.callbacks2

import android.app.AlertDialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.training.historical.HistoricalSession
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData
import com.zalnerix.common.entities.uimodel.training.WorkoutDetailsData
import com.zalnerix.training.trainingsession.fragment.HistoricalSessionsFragment
import com.zalnerix.training.trainingsession.fragment.WorkoutFragment

/**
 * The workout session's arguments: the title of its exercises' details, the member's program, the
 * session (its workout header), how it was opened and whether it follows its routine's structure.
 */
data class WorkoutFragmentArgs(
    val workoutDetailsExerciseArgs: String,
    val idMember: Int,
    val idWorkoutHeader: Int,
    val optionSelected: Int,
    val isWithStructure: Int
) : NavArgs {
    /**
     * These keys must match the ones fromBundle reads; a renamed key reads back as its default.
     */
    fun toBundle() = bundleOf(
        "workoutDetailsExerciseArgs" to workoutDetailsExerciseArgs, "idMember" to idMember,
        "idWorkoutHeader" to idWorkoutHeader, "optionSelected" to optionSelected, "isWithStructure" to isWithStructure
    )

    companion object {
        // A missing string reads back as empty and a missing int as 0, so an absent argument never
        // throws here.
        @JvmStatic
        fun fromBundle(bundle: Bundle) = WorkoutFragmentArgs(
            bundle.getString("workoutDetailsExerciseArgs").orEmpty(), bundle.getInt("idMember"),
            bundle.getInt("idWorkoutHeader"), bundle.getInt("optionSelected"), bundle.getInt("isWithStructure")
        )
    }
}

/** A navigation action with its arguments. */
data class TrainingDirections(override val actionId: Int, override val arguments: Bundle) : NavDirections

object WorkoutFragmentDirections {
    /**
     * bundleOf accepts the data only if it is Parcelable or Serializable, and throws
     * IllegalArgumentException otherwise.
     */
    fun navigateToWorkoutDetails(workoutDetailsData: WorkoutDetailsData) =
        TrainingDirections(R.id.navigate_to_workout_details, bundleOf("workoutDetailsData" to workoutDetailsData))

    /** Opens the add-or-replace steps to put another exercise in place of the data's one. */
    fun replaceOrAddNewExercise(addOrReplaceData: AddOrReplaceBasicData) =
        TrainingDirections(R.id.replace_or_add_new_exercise, bundleOf("actionCode" to 1, "addOrReplaceData" to addOrReplaceData))

    /**
     * actionCode 0 marks adding and 1 marks replacing, under the same key, so the receiver can
     * tell the two apart.
     */
    fun addNewExercise(addOrReplaceData: AddOrReplaceBasicData) =
        TrainingDirections(R.id.add_new_exercise, bundleOf("actionCode" to 0, "addOrReplaceData" to addOrReplaceData))
}

/** A tap on a past session of the exercise history shows what was done that day. */
class HistoricalSessionListener(private val fragment: HistoricalSessionsFragment) {
    /**
     * The OK button has no listener, because AlertDialog closes itself on the click.
     * requireContext throws if the fragment is no longer attached.
     */
    fun onSessionSelected(session: HistoricalSession) {
        AlertDialog.Builder(fragment.requireContext()).setTitle(session.date).setMessage(session.series)
            .setPositiveButton(R.string.txt_ok, null).show()
    }
}

/** The finished-routine screen's button and close both leave the session. */
class WorkoutCompletionListener(private val fragment: WorkoutFragment) : () -> Unit {
    override fun invoke() {
        // A detached fragment has no activity, so nothing happens then. Otherwise the dispatcher
        // runs any enabled back callbacks before the default back action.
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
