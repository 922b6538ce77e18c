/*
 * Navigation directions and arguments for the training screens. Each NavDirections pairs an action
 * id with a Bundle whose keys must match the arguments the destination declares. WorkoutArgs
 * converts itself to and from such a Bundle.
 */
package navigation

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.training.workout.RoutineSession
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData
import com.zalnerix.common.entities.uimodel.training.WorkoutDetailsData

/** Opens the add-or-replace steps; [actionCode] is 0 to add an exercise, 1 to replace the data's one. */
class AddOrReplaceAction(actionCode: Int, data: AddOrReplaceBasicData) : NavDirections {
    override val actionId = R.id.action_to_add_or_replace_activity
    /**
     * bundleOf picks the Bundle put method from each value's runtime type, so data must be
     * Parcelable or Serializable or bundleOf throws.
     */
    override val arguments = bundleOf("actionCode" to actionCode, "addOrReplaceData" to data)
}

class WorkoutDetailsAction(data: WorkoutDetailsData) : NavDirections {
    override val actionId = R.id.action_to_workout_details
    override val arguments = bundleOf("workoutDetailsData" to data)
}

/** A calendar session's exercise list: the session and the two labels of its header. */
data class WorkoutArgs(val session: RoutineSession, val primaryLabel: String?, val secondaryLabel: String?) : NavArgs {
    fun toBundle() = bundleOf("session" to session, "primaryLabel" to primaryLabel, "secondaryLabel" to secondaryLabel)

    companion object {
        // The !! throws NullPointerException when the bundle holds no session, while missing
        // labels simply come back as null.
        @JvmStatic
        fun fromBundle(bundle: Bundle) = WorkoutArgs(
            BundleCompat.getParcelable(bundle, "session", RoutineSession::class.java)!!,
            bundle.getString("primaryLabel"), bundle.getString("secondaryLabel")
        )
    }
}
