/*
 * Retrofit call that sends a two-factor code and returns the raw Response.
 */
package api

import com.zalnerix.common.entities.api.settings.TwoFactorCode
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Its one call takes its full URL from the caller.
 */
interface TwoFactorApi {
    /**
     * Turns on two-factor sign-in with the code the server issued; a wrong code is a non-2xx
     * answer, which the caller judges by its code.
     */
    @POST
    fun activate(@Url url: String, @Body body: TwoFactorCode): Deferred<Response<Unit>>
}
