/*
 * Asks the members service to delete the current account and maps the outcome to a Resource.
 */
package app.repository.settings

import android.content.Context

import com.proyecto.fit.tgcustom.R

import api.DeleteAccountApi

import data.Resource

import network.SUCCESS_HTTP_CODES

import utils.getResourceString

class DeleteAccountRepository(
    private val context: Context,
    private val deleteAccountApi: DeleteAccountApi
) {

    suspend fun deleteAccount(): Resource<Unit> = try {
        val res = deleteAccountApi.deleteAccount(
            context.getResourceString(R.string.url_base_members) + context.getString(R.string.endpoint_delete_me)
        )
        // Codes in SUCCESS_HTTP_CODES give success. Any other code gives an error carrying an
        // empty Throwable, and exceptions thrown by the call or by await() also become errors.
        when (res.await().code()) {
            in SUCCESS_HTTP_CODES -> Resource.Success(Unit)
            else -> Resource.Error(null, Throwable())
        }
    } catch (ex: Exception) {
        Resource.Error(null, ex)
    }
}
