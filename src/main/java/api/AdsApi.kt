/*
 * Retrofit calls that list ads and close one; closing sends no body.
 */
package api

import com.zalnerix.common.entities.api.ads.AdsData
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/** The centre's ads for the member; each Deferred fails on any non-2xx answer. */
interface AdsApi {
    @GET
    fun getAds(@Url url: String): Deferred<List<AdsData>>

    /**
     * Answers nothing to read; only success counts.
     */
    @POST
    fun closeAd(@Url url: String): Deferred<Unit>
}
