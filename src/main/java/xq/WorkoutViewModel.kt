/*
 * Workout-session view model for the training tab, together with two small readers of the app
 * preferences. ViewReferences and CenterRepository read colours, the member workout program and
 * the centre's permission from SharedPreferences, with defaults when a key is missing.
 * WorkoutViewModel keeps the loaded session and its exercises, sends adds, moves and updates
 * through TrainingRepository, and publishes each answer on its LiveData, using dataOrNull to turn
 * a failure into null. Finishing a member's own workout sets waitingResult until the satisfaction
 * answer is sent, so finishMyWorkoutMemberWorkout comes before answerSatisfaction.
 */
package xq

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.PluralsRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.training.TrainingRepository
import app.zalnerix.callbacks2.WorkoutFragmentArgs
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.workout.RoutineSession
import com.zalnerix.home.toColorInt
import com.zalnerix.training.trainingsession.fragment.ApiResult
import com.zalnerix.training.trainingsession.fragment.Constants
import com.zalnerix.training.trainingsession.fragment.ExecutionResultState
import com.zalnerix.training.trainingsession.fragment.ExerciseResult
import com.zalnerix.training.trainingsession.fragment.WorkoutState
import data.Resource
import kotlinx.coroutines.launch
import presentation.ColorConfig

/** The colours and training settings the centre gives the app (kept in the app preferences). */
class ViewReferences(private val colorConfig: ColorConfig, private val preferences: SharedPreferences) {
    class Palette(private val primary: Int, private val content: Int) {
        fun getPrimaryColor() = primary
        fun getContentColor() = content
    }

    /** [isActiveWorkoutMemberProgram]: the member earns [pointsWorkoutMember] points a workout. */
    class Configuration(val isActiveWorkoutMemberProgram: Boolean, val pointsWorkoutMember: Int)

    /**
     * The primary colour is the configured custom colour; the content colour is always white.
     */
    fun getCurrentPalette() = Palette(colorConfig.customColor.toColorInt(), android.graphics.Color.WHITE)

    /**
     * A missing key reads as program off and 0 points.
     */
    fun getConfiguration() = Configuration(
        preferences.getBoolean(KEY_WORKOUT_MEMBER_PROGRAM, false), preferences.getInt(KEY_WORKOUT_MEMBER_POINTS, 0)
    )

    companion object {
        const val KEY_WORKOUT_MEMBER_PROGRAM = "active_workout_member_program"
        const val KEY_WORKOUT_MEMBER_POINTS = "points_workout_member"
    }
}

/** The member's centre, as far as training asks about it. */
class CenterRepository(private val preferences: SharedPreferences) {
    class CenterPermission(val canMemberAssignWorkout: Boolean)
    class Center(val centerPermission: CenterPermission)

    /**
     * Without the key, members may not assign workouts.
     */
    fun getCenter() = Center(CenterPermission(preferences.getBoolean(KEY_CAN_MEMBER_ASSIGN_WORKOUT, false)))

    companion object {
        const val KEY_CAN_MEMBER_ASSIGN_WORKOUT = "can_member_assign_workout"
    }
}

/** The data of an answer, null for a failure. */
fun <T> Resource<T>.dataOrNull(): T? = (this as? Resource.Success)?.data

/**
 * A workout session opened from the training tab: loads its exercises, sends their edits and, at
 * the end, the exercises done and the member's satisfaction.
 */
class WorkoutViewModel(
    private val args: WorkoutFragmentArgs,
    private val context: Context,
    private val repository: TrainingRepository,
    val viewReferences: ViewReferences,
    @JvmField val centerRepository: CenterRepository
) : ViewModel() {

    var routineSession: RoutineSession? = null
    /**
     * Refilled only by loadSession; its size also drives the finish message.
     */
    @JvmField val items = mutableListOf<Exercise>()
    val workoutLiveData = MutableLiveData<WorkoutState>()
    val executionLiveData = MutableLiveData<ExecutionResultState>()
    val exerciseDetailsLiveData = MutableLiveData<ExerciseResult>()
    val apiResultLiveData = MutableLiveData<ApiResult<Void?>>()

    /** An exercise added to the session, null when the server refused it. */
    val addedExerciseLiveData = MutableLiveData<Exercise?>()

    /** An exercise changed on the server, null when it refused the change. */
    val updatedExerciseLiveData = MutableLiveData<Exercise?>()

    /** The server's status for the finished session: 200, or 400 once the routine is completed. */
    val finishLiveData = MutableLiveData<Int?>()

    private var waitingResult = false
    private var completed = false

    fun loadSession(idWorkoutHeader: Int, idMemberProgram: Int) {
        // Loading goes out before the request, so the screen shows progress until success or error
        // replaces it.
        workoutLiveData.value = WorkoutState.Loading
        viewModelScope.launch {
            val session = repository.getSession(idWorkoutHeader).dataOrNull()
            routineSession = session
            // Cleared even when the request fails, so an error leaves no exercises; on success a
            // copy is published, so later changes to items do not alter what observers hold.
            items.clear()
            if (session == null) {
                workoutLiveData.value = WorkoutState.ErrorMessage(context.getString(R.string.txt_generic_error_message))
            } else {
                items += session.exercises
                workoutLiveData.value = WorkoutState.SuccessWorkout(items.toList())
            }
        }
    }

    /** Adds the exercise once more at the end of its part. */
    fun onExerciseConfirmed(exercise: Exercise) {
        viewModelScope.launch {
            // A null answer, for a refusal or failure, is published too, so observers must handle
            // null.
            addedExerciseLiveData.value = repository.addExercise(exercise.idWorkoutHeader, exercise.idPartWorkout, null, exercise).dataOrNull()
        }
    }

    /** Moves the exercise to [newPosition] (from 1), then reloads the session. */
    fun onMoveRequested(idWorkoutHeader: Int, idExerciseDetail: Int, newPosition: Int, navIdWorkoutHeader: Int, idMember: Int) {
        viewModelScope.launch {
            updatedExerciseLiveData.value = repository.moveExercise(idExerciseDetail, newPosition).dataOrNull()
            // Called after the move answer whatever it was; loadSession starts its own coroutine
            // and sends Loading again.
            loadSession(navIdWorkoutHeader, idMember)
        }
    }

    fun updateExercise(exercise: Exercise) {
        viewModelScope.launch { updatedExerciseLiveData.value = repository.updateExercise(exercise).dataOrNull() }
    }

    fun getCurrentPosition() = 0

    fun isEditMode() = args.isWithStructure != Constants.ISTWITHSTRUCTURE

    fun isWaitingResultWorkorutMemberWorkout() = waitingResult

    fun isWorkoutCompletedMember() = completed

    fun isResultRequiredMyWorkout() = viewReferences.getConfiguration().isActiveWorkoutMemberProgram

    /**
     * False while no session has been loaded.
     */
    fun isReserveExecution() = routineSession?.validated == true

    fun isDropSetEnabled() = false

    /**
     * The exercise count is both the plural quantity and the format argument, so 3 exercises
     * choose the plural form and fill in 3.
     */
    fun getFinishMessage(@PluralsRes message: Int) = context.resources.getQuantityString(message, items.size, items.size)

    fun finishWorkout(listExecution: List<Exercise>) {
        viewModelScope.launch {
            // A success publishes the answer's status as an int, null if it has none; a failure
            // goes to apiResultLiveData instead and leaves finishLiveData unchanged.
            when (val result = repository.finishSession(args.idWorkoutHeader, listExecution)) {
                is Resource.Success -> finishLiveData.value = result.data.get("status")?.asInt
                is Resource.Error -> apiResultLiveData.value = ApiResult.ErrorResult(null)
            }
        }
    }

    /** Sends the member's own workout; the member is then asked how it went. */
    fun finishMyWorkoutMemberWorkout(exercises: List<Exercise>) {
        viewModelScope.launch {
            val status = repository.finishSession(args.idWorkoutHeader, exercises).dataOrNull()?.get("status")?.asInt
            // Any status means the server answered, so the satisfaction question is now pending;
            // only 400 marks the workout as completed. A failure clears both flags.
            waitingResult = status != null
            completed = status == 400
            apiResultLiveData.value = if (status == null) ApiResult.ErrorResult(null) else ApiResult.SuccessResult
        }
    }

    fun answerSatisfaction(answer: Int, completedWorkoutMember: Boolean) {
        viewModelScope.launch {
            val sent = repository.answerSatisfaction(args.idWorkoutHeader, answer, completedWorkoutMember) is Resource.Success
            // The question stays pending after a failed send, so it can be answered again.
            if (sent) waitingResult = false
            apiResultLiveData.value = if (sent) ApiResult.SuccessResult else ApiResult.ErrorResult(null)
        }
    }
}
