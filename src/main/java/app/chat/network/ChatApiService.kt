/*
 * Declares GET and POST calls whose full address is passed per call through @Url; each returns a
 * Deferred wrapping the raw Response, so callers await it and check the status themselves.
 */
package app.chat.network

import com.zalnerix.common.entities.api.chat.auth.ChatAuth
import com.zalnerix.common.entities.api.chat.videocall.RoomActiveDto
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface ChatApiService {

    @GET
    fun fetchChatAuth(@Url url: String): Deferred<Response<ChatAuth>>

    @GET
    fun fetchRoomActive(@Url url: String): Deferred<Response<RoomActiveDto>>

    @POST
    fun sendChatAction(@Url url: String): Deferred<Response<Unit>>
}
