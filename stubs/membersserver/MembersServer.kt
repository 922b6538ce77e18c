package membersserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.zalnerix.common.entities.api.settings.Profile
import java.net.InetAddress
import kotlin.random.Random
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/**
 * Stand-in for the members server, which cannot be had here. It listens on localhost:8089 (the
 * app's url_base_members) and serves only the endpoints the app's repositories call, from members
 * held in memory:
 *
 * - `PUT /members/{id}/properties`, body `{id, isActive, pathProperty}`: sets that permission;
 * - `DELETE /members/me`: removes the member;
 * - `GET /members/me/profile`: the member's profile;
 * - `POST /members/me/data-download`: records the request, 202;
 * - `POST /members/me/two-factor`, body `{code}`: turns two-factor on if the code is the one
 *   issued ([issueTwoFactorCode]), else 422;
 * - the sign-up and sign-in endpoints of [LoginRoutes];
 * - the centre configurations and the centres that take new members, in [CenterRoutes];
 * - the shop's catalogue, in [ShopRoutes];
 * - the chat endpoints of [chat];
 * - the diary's endpoints ([DiaryRoutes]);
 * - the centre's ads and the web pages ([AdsRoutes]).
 *
 * "me" is the member named in the X-Member-Id header; an unknown member is a 404, and so is any
 * other request. Success answers carry a body (possibly empty), never a 204, which the app's
 * coroutine adapter cannot complete. Every request is kept in [requests] for tests to read.
 * The health tests' and weighings' endpoints are in [health].
 */
class MembersServer(private val port: Int = PORT) {

    /** One request as it arrived. */
    data class Request(val method: String, val path: String, val body: String)

    private class Member(val profile: Profile) {
        val permissions = mutableMapOf<String, Boolean>()
        var twoFactorCode: String? = null
        var twoFactorActive = false
    }

    val health = HealthRoutes()
    private val server = MockWebServer()
    private val gson = Gson()
    private val members = mutableMapOf<String, Member>()
    private val log = mutableListOf<Request>()
    private val downloads = mutableListOf<String>()

    /** The shop's catalogue. */
    val shop = ShopRoutes()

    /** The members' centre configurations and the centres that take new members. */
    val center = CenterRoutes { id -> id in members }

    /** The sign-up and sign-in endpoints and their logins. */
    val login = LoginRoutes(this)

    /** The members' training, under `members/me/training/`. */
    val training = TrainingRoutes()

    /** The member's own workouts, under `members/me/training/workouts`. */
    val workouts = WorkoutRoutes()

    /** The chat endpoints and state. */
    val chat = ChatRoutes()

    /** The diary's endpoints and state. */
    val diary = DiaryRoutes { id -> members[id]?.profile?.name }

    /** The centre's ads and the web pages. */
    val ads = AdsRoutes { id -> id in members }

    /** Every request the server got, oldest first. */
    val requests: List<Request> @Synchronized get() = log.toList()

    /** The ids of the members who asked for their data, oldest first. */
    val dataDownloadRequests: List<String> @Synchronized get() = downloads.toList()

    /** Adds (or replaces) a member with no permissions set and two-factor off. */
    @Synchronized fun putMember(id: String, profile: Profile) {
        members[id] = Member(profile)
    }

    @Synchronized fun hasMember(id: String): Boolean = id in members

    /** The permissions set for the member, by property name. */
    @Synchronized fun permissions(id: String): Map<String, Boolean> = members[id]?.permissions?.toMap().orEmpty()

    /** Issues a new six-digit code to the member, as the text message would, replacing any earlier one. */
    @Synchronized fun issueTwoFactorCode(id: String): String {
        val member = members[id] ?: error("no member $id")
        return "%06d".format(Random.nextInt(1_000_000)).also { member.twoFactorCode = it }
    }

    @Synchronized fun isTwoFactorActive(id: String): Boolean = members[id]?.twoFactorActive == true

    fun start() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answer(request)
        }
        server.start(InetAddress.getByName("localhost"), port)
    }

    fun shutdown() = server.shutdown()

    @Synchronized private fun answer(request: RecordedRequest): MockResponse {
        val method = request.method.orEmpty()
        val path = request.requestUrl?.encodedPath.orEmpty()
        val body = request.body.readUtf8()
        log += Request(method, path, body)
        val route = "$method $path"
        request.requestUrl?.let { url -> shop.answer(method, url)?.let { return it } }
        PROPERTIES.matchEntire(route)?.let { return setPermission(it.groupValues[1], body) }
        if (path.startsWith(WorkoutRoutes.PREFIX)) return request.getHeader(MEMBER_ID_HEADER)?.takeIf { it in members }
            ?.let { workouts.answer(method, request.requestUrl!!, body, request.bodySize, it) } ?: status(404)
        if (path.startsWith(TrainingRoutes.PREFIX)) return request.getHeader(MEMBER_ID_HEADER)?.takeIf { it in members }
            ?.let { training.answer(method, request.requestUrl!!, body, it) } ?: status(404)
        chat.answer(route, request.getHeader(MEMBER_ID_HEADER)?.takeIf { it in members })?.let { return it }
        diary.answer(route, request.getHeader(MEMBER_ID_HEADER).orEmpty(), body)?.let { return it }
        ads.answer(route, request.getHeader(MEMBER_ID_HEADER).orEmpty())?.let { return it }
        val id = request.getHeader(MEMBER_ID_HEADER).orEmpty()
        center.answer(route, id)?.let { return it }
        login.answer(method, path, body, id)?.let { return it }
        if (route !in ME_ROUTES && !health.serves(route)) return status(404)
        val me = members[id] ?: return status(404)
        health.answer(route, id, request.requestUrl?.queryParameter("type"), body)?.let { return it }
        return when (route) {
            "DELETE /members/me" -> status(200).also { members.remove(id) }
            "GET /members/me/profile" -> status(200).setBody(gson.toJson(me.profile))
            "POST /members/me/data-download" -> status(202).also { downloads += id }
            else -> {
                val code = json(body)?.get("code")?.takeIf { it.isJsonPrimitive }?.asString
                if (code == null || code != me.twoFactorCode) return status(422)
                me.twoFactorActive = true
                me.twoFactorCode = null
                status(200)
            }
        }
    }

    /** The body must name the same member as the path, a property and a boolean. */
    private fun setPermission(id: String, body: String): MockResponse {
        val member = members[id] ?: return status(404)
        val json = json(body) ?: return status(400)
        val property = json.get("pathProperty")?.takeIf { it.isJsonPrimitive }?.asString
        val active = json.get("isActive")?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isBoolean }?.asBoolean
        if (json.get("id")?.takeIf { it.isJsonPrimitive }?.asString != id || property.isNullOrEmpty() || active == null) {
            return status(400)
        }
        member.permissions[property] = active
        return status(200)
    }

    private fun json(body: String): JsonObject? = runCatching { gson.fromJson(body, JsonObject::class.java) }.getOrNull()

    private fun status(code: Int) = MockResponse().setResponseCode(code)

    companion object {
        const val PORT = 8089
        const val MEMBER_ID_HEADER = "X-Member-Id"
        private val PROPERTIES = Regex("PUT /members/([^/]+)/properties")
        private val ME_ROUTES = setOf(
            "DELETE /members/me", "GET /members/me/profile", "POST /members/me/data-download", "POST /members/me/two-factor",
        )
    }
}
