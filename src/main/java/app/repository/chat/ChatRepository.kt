/*
 * Fetches the member's chat credentials and any ringing video call, and posts the member's answer
 * to that call, all through one fetch helper. The helper joins the members base URL with the
 * endpoint, awaits the raw Retrofit Response and unwraps its body.
 */
package app.repository.chat

import android.content.Context

import app.chat.network.ChatApiService

import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.chat.auth.ChatAuth
import com.zalnerix.common.entities.api.chat.videocall.RoomActiveDto

import data.Resource

import kotlinx.coroutines.Deferred

import retrofit2.HttpException
import retrofit2.Response

import utils.getResourceString

class ChatRepository(
    private val context: Context,
    private val chatApiService: ChatApiService,
) {
    suspend fun getChatAuth(): Resource<ChatAuth> =
        fetch(context.getString(R.string.endpoint_chat_auth), chatApiService::fetchChatAuth)

    /** An Error when no call is ringing for the member (the server answers 404). */
    suspend fun getRoomActive(): Resource<RoomActiveDto> =
        fetch(context.getString(R.string.endpoint_chat_room), chatApiService::fetchRoomActive)

    /** Tells the server what the member did with the call ringing in [roomId]: accept or skip. */
    suspend fun sendChatAction(roomId: String, action: String): Resource<Unit> =
        fetch(context.getString(R.string.endpoint_chat_action, roomId, action), chatApiService::sendChatAction)

    /** Any exception, a non-2xx answer included, becomes an Error with null data. */
    private suspend fun <T> fetch(endpoint: String, call: (String) -> Deferred<Response<T>>): Resource<T> = try {
        // The call receives the full URL; the method reference passed in chooses which service
        // method runs.
        val res = call(context.getResourceString(R.string.url_base_members) + endpoint).await()
        val body = res.body()
        // Success needs both a 2xx code and a body; a 2xx with no body, such as a 204, also
        // becomes an Error wrapping an HttpException built from that response.
        if (res.isSuccessful && body != null) Resource.Success(body) else Resource.Error(null, HttpException(res))
    } catch (e: Exception) {
        Resource.Error(null, e)
    }
}
