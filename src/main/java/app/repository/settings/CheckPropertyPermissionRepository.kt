/*
 * Sends the user's on or off choice for the onboarding property to the members service and reports
 * the outcome as a Resource. The URL joins the members base URL with the permission endpoint
 * formatted with the user id, and the same id goes into the request body.
 */
package app.repository.settings

import android.content.Context

import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.settings.CheckPropertyPermission

import login.LoginRepository

import api.CheckPropertyPermissionApi

import data.Resource

import utils.getResourceString

class CheckPropertyPermissionRepository(
    private val context: Context,
    private val loginRepository: LoginRepository,
    private val checkPropertyPermissionApi: CheckPropertyPermissionApi,
) {
    suspend fun checkAssistantConfig(value: Boolean): Resource<Unit> = try {
        checkPropertyPermissionApi.checkPropertyPermission(
            url = context.getResourceString(R.string.url_base_members) + context.getString(
                R.string.endpoint_property_permission,
                loginRepository.getUserId()
            ),
            CheckPropertyPermission(
                id = loginRepository.getUserId(),
                isActive = value,
                pathProperty = "isActiveOnBoarding"
            )
        ).await()
        // Success only means await() returned without throwing; the response itself is never
        // inspected.
        Resource.Success(Unit)
    } catch (e: Exception) {
        // Any exception becomes an error with no data.
        Resource.Error(null, e)
    }
}
