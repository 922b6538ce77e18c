package membersserver

import com.google.gson.Gson
import com.zalnerix.common.entities.api.ads.AdsData
import okhttp3.mockwebserver.MockResponse

/**
 * The centre's ads in the members-server stand-in, held in memory for the members [known] knows
 * (others get 404), and the web pages that ads and the More tab open:
 *
 * - `GET /members/me/ads`: the member's ads not closed yet, in the order they were put;
 * - `POST /members/me/ads/{id}/close`: records that the member closed the ad, which is then
 *   listed no more; 404 for an ad the member does not have;
 * - `GET /pages/{name}`: an HTML page titled after its name.
 */
class AdsRoutes(private val known: (String) -> Boolean) {

    private val gson = Gson()
    private val ads = mutableMapOf<String, MutableList<AdsData>>()
    private val closed = mutableMapOf<String, MutableList<String>>()

    @Synchronized fun put(memberId: String, ad: AdsData) {
        ads.getOrPut(memberId) { mutableListOf() } += ad
    }

    /** The ids of the ads the member closed, oldest first. */
    @Synchronized fun closed(memberId: String): List<String> = closed[memberId].orEmpty().toList()

    /** The answer to [route] ("METHOD /path") from member [id], or null when it is none of these routes. */
    @Synchronized fun answer(route: String, id: String): MockResponse? {
        PAGE.matchEntire(route)?.let {
            return status(200).setHeader("Content-Type", "text/html").setBody("<html><body><h1>${it.groupValues[1]}</h1></body></html>")
        }
        val close = CLOSE.matchEntire(route)
        if (route != "GET /members/me/ads" && close == null) return null
        if (!known(id)) return status(404)
        val open = ads[id].orEmpty().filter { it.id !in closed[id].orEmpty() }
        if (close == null) return status(200).setBody(gson.toJson(open))
        val adId = close.groupValues[1]
        if (open.none { it.id == adId }) return status(404)
        closed.getOrPut(id) { mutableListOf() } += adId
        return status(200)
    }

    private fun status(code: Int) = MockResponse().setResponseCode(code)

    companion object {
        private val CLOSE = Regex("POST /members/me/ads/([^/]+)/close")
        private val PAGE = Regex("GET /pages/([\\w-]+)")
    }
}
