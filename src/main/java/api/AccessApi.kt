/*
 * Retrofit endpoints for registration, account lookup and centre settings. Each takes its full URL
 * from the caller, and each returns a Deferred result to await.
 */
package api

import com.zalnerix.common.entities.api.login.Account
import com.zalnerix.common.entities.api.login.OnboardingFlags
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem
import com.zalnerix.common.entities.api.settings.CenterConfiguration
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

/**
 * The members server's sign-up and sign-in calls, the centres that take new members and the
 * signed-in member's centre configuration. Bodies are small JSON objects, given as maps;
 * every Deferred fails on a non-2xx answer.
 */
interface AccessApi {
    @POST
    fun register(@Url url: String, @Body body: Map<String, @JvmSuppressWildcards Any>): Deferred<Account>

    @POST
    fun accounts(@Url url: String, @Body body: Map<String, String>): Deferred<List<Account>>

    /**
     * A Unit answer carries nothing the caller reads; only success or failure counts.
     */
    @POST
    fun post(@Url url: String, @Body body: Map<String, String>): Deferred<Unit>

    @PUT
    fun put(@Url url: String, @Body body: Map<String, @JvmSuppressWildcards Any>): Deferred<Unit>

    /**
     * Answers a map of named boolean flags.
     */
    @GET
    fun verification(@Url url: String): Deferred<Map<String, Boolean>>

    @GET
    fun onboarding(@Url url: String): Deferred<OnboardingFlags>

    @GET
    fun center(@Url url: String): Deferred<CenterConfiguration>

    @GET
    fun centers(@Url url: String): Deferred<List<CentersToRegisterItem>>

    @GET
    fun registerInfo(@Url url: String): Deferred<CenterRegisterInfo>
}
