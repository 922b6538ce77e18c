/*
 * Every call goes through call, which takes a lambda choosing a TrainingApi method and a path
 * under the training endpoint; url prefixes the members base URL and that endpoint, the chosen
 * method gets the full URL, and its awaited answer becomes a Resource. Query values are built into
 * the path by hand, and only the search text and exercise codes are URI-encoded. getCatalogue
 * reshapes the self-training answer into the pairs the routine lists show, and saveWorkout picks
 * create or update by the workout's id.
 */
package app.repository.training

import android.content.Context
import android.net.Uri
import api.TrainingApi
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.obsalin.Objective
import com.zalnerix.common.entities.api.obsalin.Template
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.uimodel.obsalin.ObsaLinModel
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.uimodel.training.Element
import data.Resource
import kotlinx.coroutines.Deferred
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import sr.WorkoutSeriesRequest
import utils.getResourceString

/** One objective of the self-training catalogue with its routines, as the server sends it. */
data class ObjectiveRoutines(val objective: Objective, val templates: List<Template>)

/**
 * The member's training on the members server: the day's sessions, a session's exercises and their
 * edits, the exercise catalogue, histories, activity logs, the self-training routines and the member's
 * own workouts. Every call answers a [Resource]; any exception, a non-2xx answer included, is an Error.
 */
class TrainingRepository(private val context: Context, private val api: TrainingApi) {

    /**
     * For example, getSession(12) gives the base URL, then the training endpoint, then
     * "sessions/12".
     */
    private fun url(path: String) =
        context.getResourceString(R.string.url_base_members) + context.getString(R.string.endpoint_training) + path

    /**
     * request is an extension on TrainingApi, so inside each lambda the api's methods are called
     * bare; it runs inside the try, so a failure building the URL is an Error too.
     */
    private suspend fun <T> call(request: TrainingApi.(String) -> Deferred<T>, path: String): Resource<T> = try {
        Resource.Success(api.request(url(path)).await())
    } catch (e: Exception) {
        Resource.Error(null, e)
    }

    /** [date] is yyyy-MM-dd. */
    suspend fun getSessions(date: String) = call({ getSessions(it) }, "sessions?date=$date")

    suspend fun getSession(idWorkoutHeader: Int) = call({ getSession(it) }, "sessions/$idWorkoutHeader")

    /** Sends the exercises done; the answer's status is 200, or 400 when the routine is completed. */
    suspend fun finishSession(idWorkoutHeader: Int, exercises: List<Exercise>) =
        call({ post(it, mapOf("exercises" to exercises.map { e -> e.idExerciseDetail })) }, "sessions/$idWorkoutHeader/executions")

    /**
     * The answer and whether the session was completed go in one body.
     */
    suspend fun answerSatisfaction(idWorkoutHeader: Int, answer: Int, completed: Boolean) =
        call({ post(it, mapOf("answer" to answer, "completed" to completed)) }, "sessions/$idWorkoutHeader/satisfaction")

    /** Adds [element] (or a copy of [exercise]) at the end of the session's part. */
    suspend fun addExercise(idWorkoutHeader: Int, idPartWorkout: Int, element: Element?, exercise: Exercise? = null, series: String = "") =
        call({ postExercise(it, mapOf("idPartWorkout" to idPartWorkout, "idElement" to element?.id, "exercise" to (element?.name ?: exercise?.exercise), "series" to (exercise?.series ?: series))) },
            "sessions/$idWorkoutHeader/exercises")

    /**
     * Sends the whole exercise object to the path of its detail id.
     */
    suspend fun updateExercise(exercise: Exercise) = call({ putExercise(it, exercise) }, "exercises/${exercise.idExerciseDetail}")

    /**
     * The exercise keeps its detail id; only the element, its name and the series change, and the
     * series defaults to an empty string.
     */
    suspend fun replaceExercise(exercise: Exercise, element: Element, series: String = "") =
        call({ putExercise(it, mapOf("idElement" to element.id, "exercise" to element.name, "series" to series)) }, "exercises/${exercise.idExerciseDetail}/replace")

    /** [position] counts from 1. */
    suspend fun moveExercise(idExerciseDetail: Int, position: Int) =
        call({ putExercise(it, mapOf("position" to position)) }, "exercises/$idExerciseDetail/position")

    /**
     * Deletes by the exercise's detail id; nothing else of the exercise is sent.
     */
    suspend fun deleteExercise(exercise: Exercise) = call({ delete(it) }, "exercises/${exercise.idExerciseDetail}")

    /**
     * Both values go into the query as they stand.
     */
    suspend fun getElements(filterType: Int, subFilterId: Int) =
        call({ getElements(it) }, "elements?filterType=$filterType&subFilterId=$subFilterId")

    /** Saves the execution picked and the series' observations. */
    suspend fun saveDetails(exercise: Exercise, execution: String?, observations: List<String?>) =
        call({ post(it, mapOf("execution" to execution, "observations" to observations)) }, "exercises/${exercise.idExerciseDetail}/details")

    /**
     * The history of one exercise detail, by its id.
     */
    suspend fun getHistory(idExerciseDetail: Int) = call({ getHistory(it) }, "exercises/$idExerciseDetail/history")

    /** Logs a sport activity done on [date] (yyyy-MM-dd). */
    suspend fun logActivity(activity: String, minutes: Int, text: String, date: String) =
        call({ post(it, mapOf("activity" to activity, "minutes" to minutes, "text" to text, "date" to date)) }, "activity-logs")

    /**
     * On success each objective and its routines become a pair, the shape
     * TemplatesByObjectiveAdapter takes as its row; an error is rebuilt with the same throwable so
     * that its type matches the model's.
     */
    suspend fun getCatalogue(): Resource<ObsaLinModel> = when (val result = call({ getCatalogue(it) }, "self-training")) {
        is Resource.Success -> Resource.Success(ObsaLinModel(result.data.map { it.objective to it.templates }))
        is Resource.Error -> Resource.Error(null, result.throwable)
    }

    /** A routine's first session, with its exercises. */
    suspend fun getRoutine(idTemplate: Int) = call({ getSession(it) }, "self-training/$idTemplate")

    /**
     * The body is an empty map; the template id in the path says which routine.
     */
    suspend fun assignRoutine(idTemplate: Int) = call({ post(it, emptyMap<String, Any>()) }, "self-training/$idTemplate/assign")

    /** The member's own workouts with any of [objectives] (all when empty) whose name holds [search]; [order] 0 is A to Z. */
    suspend fun getWorkouts(objectives: List<Int>, search: String, order: Int) = call({ getWorkouts(it) },
        "workouts?objectives=${objectives.joinToString(",")}&search=${Uri.encode(search)}&order=$order")

    suspend fun getWorkout(idWorkout: Int) = call({ getWorkout(it) }, "workouts/$idWorkout")

    /** Creates the workout (id 0) or updates it; the answer is the workout as saved. */
    suspend fun saveWorkout(workout: WorkoutDataDto) = if (workout.idWorkout == 0) call({ saveWorkout(it, workout) }, "workouts")
        else call({ updateWorkout(it, workout) }, "workouts/${workout.idWorkout}")

    /** The exercises a workout can take, or the one whose code is [code]. */
    suspend fun getWorkoutExercises(code: String? = null) =
        call({ getWorkoutExercises(it) }, "workouts/exercises" + code?.let { "?code=${Uri.encode(it)}" }.orEmpty())

    /**
     * The whole request goes in the body; the path carries no id.
     */
    suspend fun updateSerie(request: WorkoutSeriesRequest) = call({ updateSerie(it, request) }, "workouts/series")

    /** Sends a session photo, taken with the camera or picked from the gallery ([source]). */
    suspend fun uploadPhoto(photo: ByteArray, source: String) =
        call({ uploadPhoto(it, photo.toRequestBody("image/*".toMediaType())) }, "workouts/photos?source=$source")
}
