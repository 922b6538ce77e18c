package membersserver

import com.google.gson.Gson
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem
import com.zalnerix.common.entities.api.settings.CenterConfiguration
import okhttp3.mockwebserver.MockResponse

/**
 * The centres' part of the members-server stand-in, over what tests seed in memory:
 *
 * - `GET /members/me/center`: the member's centre configuration ([putConfiguration]); for a member
 *   whose centre has none, `{}`, so the app's defaults;
 * - `GET /centers`: the centres that take new members ([putCenter]);
 * - `GET /centers/{id}/register-info`: `{idCenter, token}` of such a centre; 404 for one that no
 *   longer takes members, or none of that id.
 *
 * A "me" who is not a member ([isMember]) is a 404.
 */
class CenterRoutes(private val isMember: (String) -> Boolean) {

    private val gson = Gson()
    private val configurations = mutableMapOf<String, CenterConfiguration>()
    private val centers = mutableListOf<Pair<CentersToRegisterItem, Boolean>>()

    @Synchronized fun putConfiguration(memberId: String, configuration: CenterConfiguration) {
        configurations[memberId] = configuration
    }

    /** Adds a centre to the sign-up's list; one that no longer [takesMembers] has no register info. */
    @Synchronized fun putCenter(center: CentersToRegisterItem, takesMembers: Boolean = true) {
        centers += center to takesMembers
    }

    /** The answer to [route] ("METHOD /path"), or null for a request that is not about centres. */
    @Synchronized fun answer(route: String, memberId: String): MockResponse? {
        if (route == "GET /members/me/center") {
            return if (isMember(memberId)) ok(configurations[memberId] ?: CenterConfiguration()) else status(404)
        }
        if (route == "GET /centers") return ok(centers.map { it.first })
        val id = REGISTER_INFO.matchEntire(route)?.groupValues?.get(1) ?: return null
        val center = centers.find { (center, takesMembers) -> takesMembers && center.id.toString() == id }?.first
        return if (center == null) status(404) else ok(CenterRegisterInfo(center.id, center.token))
    }

    private fun ok(body: Any) = status(200).setBody(gson.toJson(body))

    private fun status(code: Int) = MockResponse().setResponseCode(code)

    private companion object {
        val REGISTER_INFO = Regex("GET /centers/([^/]+)/register-info")
    }
}
