/*
 * Retrofit DELETE of the account; the Response wrapper lets error codes arrive as answers rather
 * than as exceptions.
 */
package api

import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Url

interface DeleteAccountApi {
    /** Deletes the signed-in member's account; the caller judges the answer by its code. */
    @DELETE
    fun deleteAccount(@Url url: String): Deferred<Response<Unit>>
}
