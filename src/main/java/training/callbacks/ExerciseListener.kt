/*
 * Callbacks for an exercise being selected or added, or loading failing.
 */
package training.callbacks

import com.zalnerix.common.entities.api.training.Exercise

interface ExerciseListener {
    fun onExerciseSelected(exercise: Exercise)
    fun onExerciseAdded()
    fun onLoadFailed()
}
