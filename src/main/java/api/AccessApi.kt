package api

import com.zalnerix.common.entities.api.login.Account
import com.zalnerix.common.entities.api.login.OnboardingFlags
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

/**
 * The members server's sign-up and sign-in calls. Bodies are small JSON objects, given as maps;
 * every Deferred fails on a non-2xx answer.
 */
interface AccessApi {
    @POST
    fun register(@Url url: String, @Body body: Map<String, @JvmSuppressWildcards Any>): Deferred<Account>

    @POST
    fun accounts(@Url url: String, @Body body: Map<String, String>): Deferred<List<Account>>

    @POST
    fun post(@Url url: String, @Body body: Map<String, String>): Deferred<Unit>

    @PUT
    fun put(@Url url: String, @Body body: Map<String, @JvmSuppressWildcards Any>): Deferred<Unit>

    @GET
    fun verification(@Url url: String): Deferred<Map<String, Boolean>>

    @GET
    fun onboarding(@Url url: String): Deferred<OnboardingFlags>
}
