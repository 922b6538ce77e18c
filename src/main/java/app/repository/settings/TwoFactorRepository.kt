/*
 * Sends the code the member typed to the two-factor endpoint to switch two-factor on, and maps the
 * status of the answer to a Resource.
 */
package app.repository.settings

import android.content.Context

import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.settings.TwoFactorCode

import api.TwoFactorApi

import data.Resource

import network.SUCCESS_HTTP_CODES

import retrofit2.HttpException

import utils.getResourceString

class TwoFactorRepository(
    private val context: Context,
    private val twoFactorApi: TwoFactorApi,
) {
    /**
     * Only the server knows the code it issued, so it decides: a code in SUCCESS_HTTP_CODES means
     * accepted; a rejected code gives an Error whose HttpException carries the code, so that a
     * screen can tell a wrong code from a failed connection.
     */
    suspend fun activate(code: String): Resource<Unit> = try {
        // The typed code travels in the body, wrapped in TwoFactorCode, not in the URL.
        val res = twoFactorApi.activate(
            context.getResourceString(R.string.url_base_members) + context.getString(R.string.endpoint_two_factor),
            TwoFactorCode(code)
        ).await()
        when (res.code()) {
            in SUCCESS_HTTP_CODES -> Resource.Success(Unit)
            else -> Resource.Error(null, HttpException(res))
        }
    } catch (ex: Exception) {
        // A connection failure arrives here as its own exception, not as the HttpException built
        // above.
        Resource.Error(null, ex)
    }
}
