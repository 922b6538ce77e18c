package membersserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse

/**
 * The diary's part of the members-server stand-in: each member's diary and what its screens
 * read and change, held in memory ([Diary]), for the members [name] knows (by id; others get 404):
 *
 * - `GET /members/me/diary`: the components to show, in order; ASSISTANT only while the induction
 *   assistance is on;
 * - `GET /members/me/diary/{COMPONENT}`: its content `{title, values, count}`, from the state;
 * - `GET /members/me/questionnaires/{id}`; `POST …/{id}/answers`, body `{questionId: option}`:
 *   422 unless every question has one of its options;
 * - `GET /members/me/induction`; `POST /members/me/induction/cancel`;
 * - `GET|POST /members/me/poll`, body `{rating}` (1 to 5, else 422): 404 while no class waits
 *   for a rating; a rating earns the poll's points;
 * - `POST /members/me/diet/consent`: makes the member's diet from their last weight.
 *
 * Answers, ratings, consent and diets are also written to the member's diary entries.
 */
class DiaryRoutes(private val name: (String) -> String?) {

    class Question(val id: Int, val text: String, val options: List<String>)

    class Questionnaire(val name: String, val description: String?, val questions: List<Question>)

    class Diary {
        /** The last weighing's nine figures, in WeightDataDetailsType order (weight first). */
        var lastWeighing: List<Double>? = null
        var plan: String? = null
        var planDone = 0
        var unreadMessages = 0
        val products = mutableListOf<String>()
        val entries = mutableListOf<String>()
        var points = 0
        val questionnaires = mutableMapOf<Int, Questionnaire>()
        val answers = mutableMapOf<Int, Map<String, String>>()
        var assistanceActive = true
        var booking: String? = null
        /** The class that waits for a rating, if one does, and the points a rating earns. */
        var pollClass: String? = null
        var pollPoints = 0
        val ratings = mutableListOf<Int>()
        var diet: String? = null
    }

    private val gson = Gson()
    private val diaries = mutableMapOf<String, Diary>()

    @Synchronized fun diary(id: String): Diary = diaries.getOrPut(id) { Diary() }

    /** The answer to [route] ("METHOD /path") from member [id], or null when it is none of these routes. */
    @Synchronized fun answer(route: String, id: String, body: String): MockResponse? {
        if (!ROUTES.matches(route)) return null
        val member = name(id) ?: return status(404)
        val diary = diary(id)
        val questionnaireId = QUESTIONNAIRE.matchEntire(route)?.groupValues?.drop(1)?.first { it.isNotEmpty() }?.toInt()
        return when {
            route == "GET /members/me/diary" -> ok(
                COMPONENTS.filter { it != "ASSISTANT" || diary.assistanceActive }
            )
            route.startsWith("GET /members/me/diary/") -> content(route.substringAfterLast("/"), member, diary)?.let(::ok) ?: status(404)
            questionnaireId != null -> {
                val questionnaire = diary.questionnaires[questionnaireId] ?: return status(404)
                if (route.startsWith("GET")) return ok(questionnaire)
                val answers = json(body)?.entrySet()?.associate { it.key to it.value.asString } ?: return status(400)
                if (questionnaire.questions.any { answers[it.id.toString()] !in it.options }) return status(422)
                diary.answers[questionnaireId] = answers
                diary.entries += "Answered ${questionnaire.name}"
                status(200)
            }
            route == "GET /members/me/induction" -> ok(
                mapOf(
                    "title" to "$member, these are your first steps", "booking" to diary.booking,
                    "steps" to listOf(mapOf("type" to "FORM", "name" to "Induction form", "done" to false)) +
                        mapOf("type" to "BOOKING", "name" to "First session", "done" to (diary.booking != null)) +
                        diary.questionnaires.map { (qid, q) ->
                            mapOf("type" to "QUESTIONNAIRE", "name" to q.name, "done" to (qid in diary.answers), "idQuestionnaire" to qid)
                        }
                )
            )
            route == "POST /members/me/induction/cancel" -> status(200).also { diary.assistanceActive = false }
            route.endsWith(" /members/me/poll") -> {
                val className = diary.pollClass ?: return status(404)
                if (route.startsWith("GET")) {
                    return ok(mapOf("className" to className, "question" to "How was $className?", "points" to diary.pollPoints))
                }
                val rating = json(body)?.get("rating")?.takeIf { it.isJsonPrimitive }?.asInt
                if (rating == null || rating !in 1..5) return status(422)
                diary.ratings += rating
                diary.points += diary.pollPoints
                diary.pollClass = null
                diary.entries += "Rated $className: $rating/5"
                status(200)
            }
            route == "POST /members/me/diet/consent" -> {
                val kcal = Math.round((diary.lastWeighing?.first() ?: 70.0) * 30).toInt()
                diary.diet = "$kcal kcal a day: breakfast ${kcal / 4}, lunch ${kcal * 9 / 20}, dinner ${kcal * 3 / 10}"
                diary.entries += "Diet: $kcal kcal a day"
                status(200)
            }
            else -> status(404)
        }
    }

    /** One component's content, as the app's DiaryContent reads it; null for an unknown component. */
    private fun content(component: String, member: String, diary: Diary): Map<String, Any?>? = when (component) {
        "HEADER" -> mapOf("title" to member)
        "ASSISTANT" -> mapOf("count" to 1 + (if (diary.booking == null) 1 else 0) + diary.questionnaires.keys.count { it !in diary.answers })
        "WEIGHT" -> mapOf("values" to diary.lastWeighing?.zip(WEIGHT_LABELS) { value, label -> label.format(value) })
        "TRAINING" -> mapOf("title" to diary.plan, "count" to diary.planDone)
        "DIET" -> mapOf("title" to diary.diet)
        "DIARY" -> mapOf("values" to diary.entries)
        "CHAT" -> mapOf("count" to diary.unreadMessages)
        "SHOP" -> mapOf("values" to diary.products)
        "REWARDS" -> mapOf("title" to diary.pollClass, "count" to diary.points)
        else -> null
    }

    private fun json(body: String): JsonObject? = runCatching { gson.fromJson(body, JsonObject::class.java) }.getOrNull()

    private fun ok(body: Any) = status(200).setBody(gson.toJson(body))

    private fun status(code: Int) = MockResponse().setResponseCode(code)

    companion object {
        private val ROUTES = Regex("(GET|POST) /members/me/(diary|questionnaires|induction|poll|diet)(/.*)?")
        private val QUESTIONNAIRE = Regex("GET /members/me/questionnaires/(\\d+)|POST /members/me/questionnaires/(\\d+)/answers")
        private val COMPONENTS = listOf("HEADER", "ASSISTANT", "WEIGHT", "TRAINING", "DIET", "DIARY", "CHAT", "SHOP", "REWARDS")
        private val WEIGHT_LABELS = listOf(
            "Weight %.1f kg", "Fat %.1f %%", "Muscle %.1f kg", "Visceral fat %.0f", "Bone %.1f kg", "Water %.1f %%",
            "Basal %.0f kcal", "BMI %.1f", "Calories %.0f kcal",
        )
    }
}
