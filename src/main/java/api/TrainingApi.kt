/*
 * Retrofit endpoints for training sessions, routines, history, workouts and their series, each
 * with a URL the caller builds whole. The generic calls take an Any body and answer a raw
 * JsonObject that the caller reads itself. The typed calls answer parsed entities.
 */
package api

import app.repository.training.ObjectiveRoutines
import com.google.gson.JsonObject
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.historical.HistoricalSessionsList
import com.zalnerix.common.entities.api.training.sessions.SessionResume
import com.zalnerix.common.entities.api.training.workout.RoutineSession
import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace
import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

/** The training and workout endpoints of the members server; each Deferred fails on a non-2xx answer. */
interface TrainingApi {
    @GET fun getSessions(@Url url: String): Deferred<SessionResume>
    @GET fun getSession(@Url url: String): Deferred<RoutineSession>
    @GET fun getElements(@Url url: String): Deferred<ElementsToAddOrReplace>
    @GET fun getHistory(@Url url: String): Deferred<HistoricalSessionsList>
    @GET fun getCatalogue(@Url url: String): Deferred<List<ObjectiveRoutines>>
    /**
     * The body reaches the converter typed as Any, so the object passed decides what is sent.
     */
    @POST fun post(@Url url: String, @Body body: Any): Deferred<JsonObject>
    @POST fun postExercise(@Url url: String, @Body body: Any): Deferred<Exercise>
    @PUT fun putExercise(@Url url: String, @Body body: Any): Deferred<Exercise>
    /**
     * Deletes whatever the URL names and answers a raw JsonObject.
     */
    @DELETE fun delete(@Url url: String): Deferred<JsonObject>
    @GET fun getWorkouts(@Url url: String): Deferred<List<WorkoutDataDto>>
    @GET fun getWorkout(@Url url: String): Deferred<WorkoutDataDto>
    /**
     * saveWorkout sends a workout with POST and updateWorkout sends one with PUT; both answer a
     * WorkoutDataDto.
     */
    @POST fun saveWorkout(@Url url: String, @Body workout: WorkoutDataDto): Deferred<WorkoutDataDto>
    @PUT fun updateWorkout(@Url url: String, @Body workout: WorkoutDataDto): Deferred<WorkoutDataDto>
    @GET fun getWorkoutExercises(@Url url: String): Deferred<List<WorkoutBlockDetail>>
    @PUT fun updateSerie(@Url url: String, @Body serie: Any): Deferred<WorkoutSeries>
    /**
     * A RequestBody is sent as it is, without the converter, so the caller sets its media type.
     */
    @POST fun uploadPhoto(@Url url: String, @Body photo: RequestBody): Deferred<JsonObject>
}
