/*
 * Fetches the member's profile from the members base URL plus the profile endpoint and wraps the
 * awaited answer in a Resource.
 */
package app.repository.settings

import android.content.Context

import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.settings.Profile

import api.ProfileApi

import data.Resource

import utils.getResourceString

class ProfileRepository(
    private val context: Context,
    private val profileApi: ProfileApi,
) {
    /** Any exception, a non-2xx answer included, becomes an Error with null data. */
    suspend fun getProfile(): Resource<Profile> = try {
        // await suspends until the answer arrives; the Profile it yields goes straight into
        // Success.
        Resource.Success(
            profileApi.getProfile(
                context.getResourceString(R.string.url_base_members) + context.getString(R.string.endpoint_profile)
            ).await()
        )
    } catch (e: Exception) {
        Resource.Error(null, e)
    }
}
