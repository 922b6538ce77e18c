/*
 * Sends a session's exercise edits to TrainingRepository and turns each answer into LiveData: a
 * success into state, a failure's throwable into event.
 */
package viewmodels

import androidx.lifecycle.MutableLiveData
import app.repository.training.TrainingRepository
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.training.viewmodel.TrainingSettings
import data.Resource
import androidx.lifecycle.ViewModel

/**
 * A calendar session's exercise list: its edits go to the server; [state] gets the exercise
 * changed (null for a delete), [event] the failure of one.
 */
class WorkoutDetailsViewModel(private val repository: TrainingRepository, val config: TrainingSettings) : ViewModel() {
    val state = MutableLiveData<Exercise?>()
    val event = MutableLiveData<Throwable>()

    /**
     * Every caller passes null, so a success publishes the answer's data when it is an Exercise
     * and null otherwise. As it sets LiveData.value, the suspend functions must be called on the
     * main thread.
     */
    private fun post(result: Resource<Any?>, exercise: Exercise?) = when (result) {
        is Resource.Success -> state.value = exercise ?: result.data as? Exercise
        is Resource.Error -> event.value = result.throwable
    }

    suspend fun deleteExercise(exercise: Exercise) = post(repository.deleteExercise(exercise), null)

    /** Moves the exercise to [newPosition] (from 1) within its session. */
    suspend fun replaceExercise(exercise: Exercise, idWorkoutHeader: Int, newPosition: Int, numberSessionWeek: Int, numberSessionDay: Int) =
        post(repository.moveExercise(exercise.idExerciseDetail, newPosition), null)

    suspend fun updateExercise(exercise: Exercise) = post(repository.updateExercise(exercise), null)
}
