package membersserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.zalnerix.common.entities.api.login.Account
import com.zalnerix.common.entities.api.login.OnboardingFlags
import com.zalnerix.common.entities.api.settings.Profile
import kotlin.random.Random
import okhttp3.mockwebserver.MockResponse

/**
 * The sign-up and sign-in part of the members-server stand-in ([MembersServer] hands it every
 * request first), over logins held in memory:
 *
 * - `POST /members`, body `{member: {name, lastNames, email, phonePrefix, phoneNumber, dni, password,
 *   birthday, height}, centerToken}`: signs a new member up; answers the account `{id, name, center}`,
 *   400 without a name, e-mail or centre, 409 if the e-mail already has a login;
 * - `POST /logins`, body `{email, password}`: the accounts of that login, 401 if there are none;
 * - `POST /logins/recovery`, body `{email}`: records a request to recover access, 404 for an
 *   e-mail that has no login;
 * - `POST /members/me/verification-email`: sends the verification e-mail again;
 * - `GET /members/me/verification`: `{verified}`;
 * - `PUT /members/me/consents`, body `{privacy, terms}`: the member's answers to the privacy notice
 *   and the terms;
 * - `PUT /members/me/password`, body `{password}`: 400 for a password that is not 8 to 15 letters
 *   and digits with at least one of each;
 * - `POST /members/me/two-factor/check`, body `{code}`: 200 for the code last issued
 *   ([issueLoginCode]), which it uses up, else 422;
 * - `GET /members/me/onboarding`: the member's [OnboardingFlags], two-step sign-in as [MembersServer]
 *   has it.
 *
 * A "me" that has no login is a 404.
 */
class LoginRoutes(private val server: MembersServer) {

    private class Login(val account: Account, val email: String, var password: String) {
        var verificationEmails = 1
        var consents: Pair<Boolean, Boolean>? = null
        var onboarding = OnboardingFlags()
        var code: String? = null
    }

    private val gson = Gson()
    private val logins = mutableMapOf<String, Login>()
    private val verified = mutableSetOf<String>()
    private val recoveryRequests = mutableListOf<String>()

    /** The e-mails whose access was asked for, oldest first. */
    val recoveries: List<String> @Synchronized get() = recoveryRequests.toList()

    /** Adds a member (see [MembersServer.putMember]) who signs in with [email] and [password]. */
    fun putLogin(id: String, profile: Profile, password: String, center: String) {
        // Not holding this lock while taking the server's, which answer() takes before this one.
        server.putMember(id, profile)
        synchronized(this) { logins[id] = Login(Account(id, profile.name, center), profile.email, password) }
    }

    @Synchronized fun password(id: String): String? = logins[id]?.password

    /** How many verification e-mails the member was sent, the one at sign-up included. */
    @Synchronized fun verificationEmails(id: String): Int = logins[id]?.verificationEmails ?: 0

    /** The member opens the link of the verification e-mail. */
    @Synchronized fun verifyEmail(id: String) { verified += id }

    /** The member's answers to the privacy notice and the terms, in that order. */
    @Synchronized fun consents(id: String): Pair<Boolean, Boolean>? = logins[id]?.consents

    /** Sets whether the centre's onboarding is active for the member and whether they answered it. */
    @Synchronized fun setOnboarding(id: String, active: Boolean, answered: Boolean) {
        logins.getValue(id).onboarding = OnboardingFlags(isAnsweredOnBoarding = answered, isActiveOnBoarding = active)
    }

    /** Issues a new six-digit sign-in code to the member, as the text message would. */
    @Synchronized fun issueLoginCode(id: String): String =
        "%06d".format(Random.nextInt(1_000_000)).also { logins.getValue(id).code = it }

    /** The answer to [method] [path], or null for a request that is not the login area's. */
    @Synchronized fun answer(method: String, path: String, body: String, memberId: String): MockResponse? {
        val json = runCatching { gson.fromJson(body, JsonObject::class.java) }.getOrNull() ?: JsonObject()
        when ("$method $path") {
            "POST /members" -> {
                val member = json.get("member")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
                val center = json.text("centerToken")
                if (member.text("name").isEmpty() || member.text("email").isEmpty() || center.isEmpty()) return status(400)
                if (logins.values.any { it.email == member.text("email") }) return status(409)
                val id = "member-${logins.size + 1}"
                val profile = with(member) {
                    Profile(text("name"), text("lastNames"), text("email"), text("phonePrefix") + text("phoneNumber"),
                        text("birthday"), "", "")
                }
                putLogin(id, profile, member.text("password"), center)
                return status(200).setBody(gson.toJson(logins.getValue(id).account))
            }
            "POST /logins" -> {
                val accounts = logins.values.filter { it.email == json.text("email") && it.password == json.text("password") }
                return if (accounts.isEmpty()) status(401) else status(200).setBody(gson.toJson(accounts.map { it.account }))
            }
            "POST /logins/recovery" -> {
                if (logins.values.none { it.email == json.text("email") }) return status(404)
                recoveryRequests += json.text("email")
                return status(200)
            }
        }
        if ("$method $path" !in ME_ROUTES) return null
        val me = logins[memberId] ?: return status(404)
        return when ("$method $path") {
            "POST /members/me/verification-email" -> status(200).also { me.verificationEmails++ }
            "GET /members/me/verification" -> status(200).setBody(gson.toJson(mapOf("verified" to (memberId in verified))))
            "PUT /members/me/consents" -> {
                val privacy = json.get("privacy")?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isBoolean }
                val terms = json.get("terms")?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isBoolean }
                if (privacy == null || terms == null) return status(400)
                me.consents = privacy.asBoolean to terms.asBoolean
                status(200)
            }
            "PUT /members/me/password" -> {
                if (!PASSWORD.matches(json.text("password"))) return status(400)
                me.password = json.text("password")
                status(200)
            }
            "POST /members/me/two-factor/check" -> {
                if (me.code == null || json.text("code") != me.code) return status(422)
                me.code = null
                status(200)
            }
            else -> status(200).setBody(gson.toJson(me.onboarding.copy(isTwoFactorActive = server.isTwoFactorActive(memberId))))
        }
    }

    private fun JsonObject.text(name: String) = get(name)?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()

    private fun status(code: Int) = MockResponse().setResponseCode(code)

    private companion object {
        val PASSWORD = Regex("^(?=.*[0-9])(?=.*[a-zA-Z]).{8,15}$")
        val ME_ROUTES = setOf(
            "POST /members/me/verification-email", "GET /members/me/verification", "PUT /members/me/consents",
            "PUT /members/me/password", "POST /members/me/two-factor/check", "GET /members/me/onboarding",
        )
    }
}
