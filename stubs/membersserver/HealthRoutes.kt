package membersserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse

/**
 * The members server's health endpoints (see [MembersServer]), over results and weighings kept in
 * memory per member:
 *
 * - `GET /members/me/health-tests/{test}`: the test's results, as they were put; `?type=` keeps
 *   those of that type;
 * - `GET /members/me/weights`: `{history: [...]}`, the member's weighings;
 * - `POST /members/me/weights`, body `{date: "yyyy-MM-dd", weight, imc, percentageGrease,
 *   muscleMass, height}`: stores a hand-entered weighing (type 1) at 00:00 UTC of that day and
 *   answers it, 201; a body without a date or a positive weight is a 400.
 *
 * Test results and scale weighings are made at the centre, not by the app: [putResult] and
 * [putWeight] stand for that.
 */
class HealthRoutes {
    private val gson = Gson()
    private val results = mutableMapOf<String, MutableList<JsonObject>>()
    private val weighings = mutableMapOf<String, MutableList<JsonObject>>()

    /** Adds a result (any object that maps to the test's JSON) to the member's [test]. */
    @Synchronized fun putResult(member: String, test: String, result: Any) {
        results.getOrPut("$member/$test") { mutableListOf() } += gson.toJsonTree(result).asJsonObject
    }

    @Synchronized fun putWeight(member: String, weighing: Any) {
        weighings.getOrPut(member) { mutableListOf() } += gson.toJsonTree(weighing).asJsonObject
    }

    /** The member's weighings, oldest first, as JSON. */
    @Synchronized fun weights(member: String): List<JsonObject> = weighings[member].orEmpty().toList()

    fun serves(route: String) = route.startsWith(TESTS) || route == "GET $WEIGHTS" || route == "POST $WEIGHTS"

    /** The answer to [route] for [member], or null when it is not one of these. */
    @Synchronized fun answer(route: String, member: String, type: String?, body: String): MockResponse? = when {
        route.startsWith(TESTS) -> ok(200, results["$member/${route.removePrefix(TESTS)}"].orEmpty()
            .filter { type == null || it.get("type")?.asString == type })
        route == "GET $WEIGHTS" -> ok(200, mapOf("history" to weights(member)))
        route == "POST $WEIGHTS" -> {
            val record = runCatching { gson.fromJson(body, JsonObject::class.java) }.getOrNull()
            val date = record?.get("date")?.takeIf { it.isJsonPrimitive }?.asString
            val weight = record?.get("weight")?.takeIf { it.isJsonPrimitive }?.asDouble ?: 0.0
            if (date == null || !date.matches(Regex("\\d{4}-\\d{2}-\\d{2}")) || weight <= 0) {
                MockResponse().setResponseCode(400)
            } else {
                val weighing = JsonObject().apply {
                    addProperty("dateScaleUTC", "${date}T00:00:00")
                    addProperty("weight", weight)
                    addProperty("imc", record.get("imc")?.asDouble ?: 0.0)
                    addProperty("massFat", record.get("percentageGrease")?.asDouble ?: 0.0)
                    addProperty("massMuscle", record.get("muscleMass")?.asDouble ?: 0.0)
                    addProperty("weighingType", 1)
                }
                weighings.getOrPut(member) { mutableListOf() } += weighing
                ok(201, weighing)
            }
        }
        else -> null
    }

    private fun ok(code: Int, body: Any) = MockResponse().setResponseCode(code).setBody(gson.toJson(body))

    private companion object {
        const val TESTS = "GET /members/me/health-tests/"
        const val WEIGHTS = "/members/me/weights"
    }
}
