/*
 * Extends ExerciseListener with callbacks for replacing, updating, moving or deleting one
 * exercise, and for clearing the whole list.
 */
package training.callbacks

import com.zalnerix.common.entities.api.training.Exercise

interface ExerciseEditorListener : ExerciseListener {
    fun onExerciseReplaced(exercise: Exercise)
    fun onExerciseUpdated(exercise: Exercise)
    fun onExerciseMoved(exercise: Exercise)
    fun onExerciseDeleted(exercise: Exercise)
    fun onExerciseListCleared()
}
