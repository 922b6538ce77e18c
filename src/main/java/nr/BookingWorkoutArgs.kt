/*
 * Reads the booking screen's workout from the "workout" key of a Bundle through BundleCompat; it
 * is null when the key is absent.
 */
package nr

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.workout.WorkoutDataDto

/** The booking screen's arguments: the workout to book. */
data class BookingWorkoutArgs(val workout: WorkoutDataDto?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = BookingWorkoutArgs(androidx.core.os.BundleCompat.getParcelable(bundle, "workout", WorkoutDataDto::class.java))
    }
}
