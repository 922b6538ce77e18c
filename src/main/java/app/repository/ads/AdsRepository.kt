/*
 * Builds each ad URL from the members base plus an endpoint string, awaits the API's deferred
 * answer and wraps it in a Resource.
 */
package app.repository.ads

import android.content.Context
import api.AdsApi
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.ads.AdsData
import data.Resource
import utils.getResourceString

/** The ads' calls to the members server; any exception, a non-2xx answer included, becomes an Error. */
class AdsRepository(
    private val context: Context,
    private val api: AdsApi,
) {
    /**
     * A getter, so the base URL is read again on every call.
     */
    private val base get() = context.getResourceString(R.string.url_base_members)

    suspend fun getAds(): Resource<List<AdsData>> = try {
        Resource.Success(api.getAds(base + context.getString(R.string.endpoint_ads)).await())
    } catch (e: Exception) {
        Resource.Error(null, e)
    }

    suspend fun closeAd(id: String): Resource<Unit> = try {
        // The ad's id is formatted into the close endpoint.
        Resource.Success(api.closeAd(base + context.getString(R.string.endpoint_ad_close, id)).await())
    } catch (e: Exception) {
        Resource.Error(null, e)
    }
}
