/*
 * Asks the members server to prepare the member's data download and turns the status code of its
 * answer into a Resource.
 */
package app.repository.settings

import android.content.Context

import com.proyecto.fit.tgcustom.R

import api.DataDownloadApi

import data.Resource

import network.SUCCESS_HTTP_CODES

import retrofit2.HttpException

import utils.getResourceString

class DataDownloadRepository(
    private val context: Context,
    private val dataDownloadApi: DataDownloadApi,
) {
    /**
     * The server only records the request (it sends the data later), so success is just a code
     * in SUCCESS_HTTP_CODES; any other code gives an Error whose HttpException carries it.
     */
    suspend fun requestDataDownload(): Resource<Unit> = try {
        val res = dataDownloadApi.requestDataDownload(
            context.getResourceString(R.string.url_base_members) + context.getString(R.string.endpoint_data_download)
        ).await()
        // The code alone decides; the body is never read.
        when (res.code()) {
            in SUCCESS_HTTP_CODES -> Resource.Success(Unit)
            else -> Resource.Error(null, HttpException(res))
        }
    } catch (ex: Exception) {
        // A failed connection lands here with its own exception rather than an HttpException.
        Resource.Error(null, ex)
    }
}
