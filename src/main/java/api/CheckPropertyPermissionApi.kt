/*
 * Retrofit call that sends one permission setting as a JSON body with PUT.
 */
package api

import com.zalnerix.common.entities.api.settings.CheckPropertyPermission
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Url

/**
 * Its only method takes its full URL from the caller, like the other API interfaces here.
 */
interface CheckPropertyPermissionApi {
    /**
     * Sets one permission of the member. The Deferred fails on any non-2xx answer. The body type
     * is Unit, so the server must answer with a (possibly empty) body: the coroutine adapter
     * never completes a body Deferred on a 204, whose body Retrofit gives as null.
     */
    @PUT
    fun checkPropertyPermission(@Url url: String, @Body body: CheckPropertyPermission): Deferred<Unit>
}
