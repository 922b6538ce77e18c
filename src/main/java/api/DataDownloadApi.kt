/*
 * Retrofit request for a data copy; wrapping the answer in Response keeps a non-2xx code from
 * failing the Deferred.
 */
package api

import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Url

interface DataDownloadApi {
    /** Asks for a copy of the signed-in member's data; the caller judges the answer by its code. */
    @POST
    fun requestDataDownload(@Url url: String): Deferred<Response<Unit>>
}
