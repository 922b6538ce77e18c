package membersserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.zalnerix.common.entities.api.obsalin.Objective
import com.zalnerix.common.entities.api.obsalin.Template
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.historical.HistoricalSession
import com.zalnerix.common.entities.api.training.sessions.MemberWorkoutResume
import com.zalnerix.common.entities.api.training.sessions.SessionResume
import com.zalnerix.common.entities.api.training.workout.Execution
import com.zalnerix.common.entities.api.training.workout.RoutineSession
import com.zalnerix.common.entities.uimodel.training.Element
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace
import com.zalnerix.common.entities.uimodel.training.FilterExerciseControl
import java.time.LocalDate
import okhttp3.HttpUrl
import okhttp3.mockwebserver.MockResponse

/**
 * The training endpoints of the members-server stand-in, under `members/me/training/`, over each
 * member's sessions held in memory (put by [putSession]):
 *
 * - `GET sessions?date=D`: the sessions on day D and the member's validated/total count;
 * - `GET sessions/{id}`, with the [executions] offered; `POST sessions/{id}/executions` `{exercises}`: validates the session and
 *   adds today's history rows; answers `{status}`, 400 once every session is validated, else 200;
 * - `POST sessions/{id}/satisfaction` `{answer, completed}`;
 * - `POST sessions/{id}/exercises`, `PUT exercises/{id}`, `PUT exercises/{id}/replace`,
 *   `PUT exercises/{id}/position` `{position}`, `DELETE exercises/{id}`: exercise edits; an exercise
 *   with no name or series is refused (400);
 * - `GET elements?filterType&subFilterId`, `POST exercises/{id}/details`, `GET exercises/{id}/history`;
 * - `POST activity-logs` `{activity, minutes, text, date}` (400 without an activity or minutes);
 * - `GET self-training`, `GET self-training/{id}`, `POST self-training/{id}/assign`.
 */
class TrainingRoutes {

    private class Session(val date: String, var session: RoutineSession)

    private val gson = Gson()
    private val sessions = mutableMapOf<String, MutableList<Session>>()
    private val history = mutableMapOf<String, MutableMap<String, MutableList<HistoricalSession>>>()
    private val answers = mutableListOf<JsonObject>()
    private val logs = mutableListOf<JsonObject>()
    private val details = mutableMapOf<Int, JsonObject>()
    private val routines = mutableListOf<Pair<Objective, MutableList<Pair<Template, RoutineSession>>>>()
    private var nextId = 1000

    /** The exercises and activities that sessions can take. */
    val elements = mutableListOf<Element>()

    /** The ways an exercise can be done, offered with every session. */
    val executions = mutableListOf<Execution>()

    @Synchronized fun putSession(member: String, date: String, session: RoutineSession) {
        sessions.getOrPut(member) { mutableListOf() } += Session(date, session)
    }

    @Synchronized fun session(member: String, id: Int) = find(member, id)?.session

    @Synchronized fun putHistory(member: String, exercise: String, row: HistoricalSession) {
        history.getOrPut(member) { mutableMapOf() }.getOrPut(exercise) { mutableListOf() }.add(0, row)
    }

    @Synchronized fun putRoutine(objective: Objective, template: Template, session: RoutineSession) {
        (routines.find { it.first == objective } ?: (objective to mutableListOf<Pair<Template, RoutineSession>>()).also { routines += it })
            .second += template to session
    }

    val satisfactionAnswers: List<JsonObject> @Synchronized get() = answers.toList()
    val activityLogs: List<JsonObject> @Synchronized get() = logs.toList()
    @Synchronized fun details(idExerciseDetail: Int) = details[idExerciseDetail]

    private fun find(member: String, id: Int) = sessions[member]?.find { it.session.idWorkoutHeader == id }

    private fun findExercise(member: String, id: Int) =
        sessions[member]?.firstOrNull { s -> s.session.exercises.any { it.idExerciseDetail == id } }

    @Synchronized fun answer(method: String, url: HttpUrl, body: String, member: String): MockResponse {
        val path = url.encodedPath.removePrefix(PREFIX).split("/")
        val json = runCatching { gson.fromJson(body, JsonObject::class.java) }.getOrNull() ?: JsonObject()
        val id = path.getOrNull(1)?.toIntOrNull() ?: -1
        val mine = sessions.getOrPut(member) { mutableListOf() }
        return when ("$method ${path[0]}/${path.getOrNull(2).orEmpty()}") {
            "GET sessions/" -> if (id < 0) ok(SessionResume(
                MemberWorkoutResume(mine.count { it.session.validated }, mine.size),
                mine.filter { it.date == url.queryParameter("date") }.map { it.session }
            )) else ok(find(member, id)?.session?.copy(executions = ArrayList(executions)) ?: return status(404))
            "POST sessions/executions" -> {
                val session = find(member, id) ?: return status(404)
                val done = json.getAsJsonArray("exercises")?.map { it.asInt }.orEmpty()
                session.session.exercises.filter { it.idExerciseDetail in done }.forEach {
                    history.getOrPut(member) { mutableMapOf() }.getOrPut(it.exercise) { mutableListOf() }
                        .add(0, HistoricalSession(LocalDate.now().toString(), it.series))
                }
                session.session = session.session.copy(validated = true)
                ok(mapOf("status" to if (mine.all { it.session.validated }) 400 else 200))
            }
            "POST sessions/satisfaction" -> ok(json.also { it.addProperty("idWorkoutHeader", id); answers += it })
            "POST sessions/exercises" -> {
                val session = find(member, id) ?: return status(404)
                val part = json.get("idPartWorkout")?.asInt ?: 2
                val exercise = Exercise(nextId++, id, part, session.session.exercises.size + 1, text(json, "exercise"), text(json, "series"))
                if (exercise.exercise.isBlank() || exercise.series.isBlank()) return status(400)
                session.session = with(session.session) {
                    when (part) {
                        1 -> copy(warmUpPart = warmUpPart + exercise)
                        3 -> copy(calmDownPart = calmDownPart + exercise)
                        else -> copy(mainPart = mainPart + exercise)
                    }
                }
                ok(exercise)
            }
            "PUT exercises/", "PUT exercises/replace", "PUT exercises/position", "DELETE exercises/" -> {
                val session = findExercise(member, id) ?: return status(404)
                val old = session.session.exercises.first { it.idExerciseDetail == id }
                val position = json.get("position")?.asInt
                val new = when {
                    method == "DELETE" -> null
                    position != null -> old
                    else -> old.copy(exercise = text(json, "exercise").ifBlank { old.exercise }, series = text(json, "series"))
                }
                if (new != null && new.series.isBlank()) return status(400)
                fun List<Exercise>.edit() = toMutableList().apply {
                    val index = indexOf(old)
                    if (index < 0) return@apply
                    removeAt(index)
                    if (new != null) add(if (position != null) (position - 1).coerceIn(0, size) else index, new)
                }
                session.session = with(session.session) {
                    copy(warmUpPart = warmUpPart.edit(), mainPart = mainPart.edit(), calmDownPart = calmDownPart.edit())
                }
                ok(new ?: JsonObject())
            }
            "GET elements/" -> ok(ElementsToAddOrReplace(
                FilterExerciseControl(url.queryParameter("filterType")?.toIntOrNull() ?: 0, url.queryParameter("subFilterId")?.toIntOrNull() ?: -1),
                elements
            ))
            "POST exercises/details" -> ok(json.also { details[id] = it })
            "GET exercises/history" -> {
                val name = findExercise(member, id)?.session?.exercises?.first { it.idExerciseDetail == id }?.exercise
                ok(history[member]?.get(name).orEmpty())
            }
            "POST activity-logs/" -> {
                if (text(json, "activity").isBlank() || (json.get("minutes")?.asInt ?: 0) <= 0) return status(400)
                ok(json.also { logs += it })
            }
            "GET self-training/" -> if (id < 0) ok(routines.map { (objective, list) ->
                mapOf("objective" to objective, "templates" to list.map { it.first })
            }) else ok(routines.flatMap { it.second }.find { it.first.idTemplate == id }?.second ?: return status(404))
            "POST self-training/assign" -> {
                val routine = routines.flatMap { it.second }.find { it.first.idTemplate == id } ?: return status(404)
                mine += Session(LocalDate.now().toString(), routine.second.copy(idWorkoutHeader = nextId++, isMyWorkout = true))
                ok(JsonObject())
            }
            else -> status(404)
        }
    }

    private fun text(json: JsonObject, name: String) = json.get(name)?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()

    private fun ok(body: Any) = status(200).setBody(gson.toJson(body))

    private fun status(code: Int) = MockResponse().setResponseCode(code)

    companion object {
        const val PREFIX = "/members/me/training/"
    }
}
