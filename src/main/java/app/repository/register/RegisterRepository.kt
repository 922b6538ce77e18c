/*
 * Asks the members server for the centres open to registration and for one centre's sign-up
 * details, awaiting each answer inside runCatching, so any failure becomes an empty list or null
 * instead of an exception.
 */
package app.repository.register

import android.content.Context
import api.AccessApi
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem
import utils.getResourceString

/**
 * The centres that take new members, as the members server answers them.
 */
class RegisterRepository(private val context: Context, private val accessApi: AccessApi) {

    /**
     * Takes an endpoint already resolved to a string, so the caller formats the centre id in
     * first.
     */
    private fun url(endpoint: String) = context.getResourceString(R.string.url_base_members) + endpoint

    /** None when the server does not answer. */
    suspend fun getCentersToRegister(): List<CentersToRegisterItem> =
        runCatching { accessApi.centers(url(context.getString(R.string.endpoint_centers))).await() }.getOrDefault(emptyList())

    /** Null when the centre no longer takes new members. */
    suspend fun getCenterRegisterInfo(center: CentersToRegisterItem): CenterRegisterInfo? =
        runCatching { accessApi.registerInfo(url(context.getString(R.string.endpoint_center_register_info, center.id))).await() }.getOrNull()
}
