/*
 * Retrofit GET of the member's profile, from a URL the caller builds whole.
 */
package api

import com.zalnerix.common.entities.api.settings.Profile
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Url

interface ProfileApi {
    /** The signed-in member's profile; the Deferred fails on any non-2xx answer. */
    @GET
    fun getProfile(@Url url: String): Deferred<Profile>
}
