package membersserver

import com.google.gson.Gson
import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import okhttp3.HttpUrl
import okhttp3.mockwebserver.MockResponse

/**
 * The workout endpoints of the members-server stand-in, under `members/me/training/workouts`, over
 * each member's workouts held in memory (put by [putWorkout]) and the exercise [catalogue]:
 *
 * - `GET workouts?objectives=1,2&search=S&order=O`: the member's workouts with one of the objectives
 *   (any, without), whose name holds S in any case, A to Z (order 0) or Z to A;
 * - `GET workouts/{id}`; `POST workouts` and `PUT workouts/{id}` with a workout: saves it, a new one
 *   under the next id, and answers it as saved, its exercises numbered "{id}-{n}" (400 without a name);
 * - `GET workouts/exercises[?code=C]`: the catalogue, or its exercise of code C;
 * - `PUT workouts/series` with a serie: sets that serie of that exercise and answers it (404 for an
 *   exercise that no workout of the member has);
 * - `POST workouts/photos?source=camera|gallery` with the picture: kept in [photos] (400 when empty).
 */
class WorkoutRoutes {
    private val gson = Gson()
    private val workouts = mutableMapOf<String, MutableList<WorkoutDataDto>>()
    private var nextId = 1

    /** The exercises a workout can take, each under its code. */
    val catalogue = mutableListOf<WorkoutBlockDetail>()

    /** The session photos received: where each came from, and its size in bytes. */
    val photos = mutableListOf<Pair<String, Long>>()

    /** Saves [workout] for [member] as a POST or PUT would, and answers it as saved. */
    @Synchronized fun putWorkout(member: String, workout: WorkoutDataDto): WorkoutDataDto {
        val mine = workouts.getOrPut(member) { mutableListOf() }
        val id = workout.idWorkout.takeIf { it != 0 } ?: nextId++
        var n = 0
        val saved = workout.copy(idWorkout = id, blocks = workout.blocks.map { block ->
            block.copy(details = block.details.map { detail ->
                val number = "$id-${n++}"
                detail.copy(idWorkoutExercise = number, series = detail.series.map { it.copy(idWorkoutExercise = number) })
            })
        })
        mine.removeAll { it.idWorkout == id }
        mine += saved
        return saved
    }

    @Synchronized fun workouts(member: String) = workouts[member].orEmpty().toList()

    @Synchronized fun answer(method: String, url: HttpUrl, body: String, size: Long, member: String): MockResponse {
        val path = url.encodedPath.removePrefix(PREFIX).trim('/')
        val mine = workouts.getOrPut(member) { mutableListOf() }
        return when {
            method == "GET" && path.isEmpty() -> {
                val objectives = url.queryParameter("objectives").orEmpty().split(",").mapNotNull { it.toIntOrNull() }
                val search = url.queryParameter("search").orEmpty()
                val found = mine.filter { (objectives.isEmpty() || it.objective in objectives) && it.name.orEmpty().contains(search, true) }
                    .sortedBy { it.name.orEmpty().lowercase() }
                ok(if (url.queryParameter("order") == "1") found.reversed() else found)
            }
            method == "GET" && path == "exercises" ->
                ok(catalogue.filter { url.queryParameter("code")?.equals(it.idWorkoutExercise, true) ?: true })
            method == "GET" -> ok(mine.find { it.idWorkout == path.toIntOrNull() } ?: return status(404))
            method == "POST" && path == "photos" -> {
                if (size <= 0) return status(400)
                photos += url.queryParameter("source").orEmpty() to size
                ok(mapOf("size" to size))
            }
            method == "PUT" && path == "series" -> {
                val serie = gson.fromJson(body, WorkoutSeries::class.java)
                val workout = mine.find { w -> w.blocks.any { b -> b.details.any { it.idWorkoutExercise == serie.idWorkoutExercise } } }
                    ?: return status(404)
                mine[mine.indexOf(workout)] = workout.copy(blocks = workout.blocks.map { block ->
                    block.copy(details = block.details.map { detail ->
                        if (detail.idWorkoutExercise != serie.idWorkoutExercise) detail
                        else detail.copy(series = detail.series.filter { it.numberSerie != serie.numberSerie }.plus(serie).sortedBy { it.numberSerie })
                    })
                })
                ok(serie)
            }
            method == "POST" && path.isEmpty() || method == "PUT" && path.toIntOrNull() != null -> {
                val workout = gson.fromJson(body, WorkoutDataDto::class.java)
                if (workout.name.isNullOrBlank()) return status(400)
                ok(putWorkout(member, workout.copy(idWorkout = path.toIntOrNull() ?: 0)))
            }
            else -> status(404)
        }
    }

    private fun ok(body: Any) = MockResponse().setResponseCode(200).setBody(gson.toJson(body))

    private fun status(code: Int) = MockResponse().setResponseCode(code)

    companion object {
        const val PREFIX = "/members/me/training/workouts"
    }
}
