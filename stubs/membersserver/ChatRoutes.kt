package membersserver

import com.google.gson.Gson
import com.zalnerix.common.entities.api.chat.auth.ChatAuth
import com.zalnerix.common.entities.api.chat.videocall.RoomActiveDto
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import com.zalnerix.common.entities.uimodel.chat.ProfessionalCategory
import okhttp3.mockwebserver.MockResponse

/**
 * The chat endpoints of the members-server stand-in, over the members' chats held in memory:
 *
 * - `GET /members/me/chat/auth`: the member's chat token, their conversations and the centre's
 *   professionals. The token is the member's id, the name the conversations and video stand-in
 *   (`stubs/twilio`) knows them by;
 * - `GET /members/me/chat/room`: the call ringing for the member, else 404;
 * - `POST /members/me/chat/room/{roomId}/{accept|skip}`: answers that call, which stops ringing;
 *   404 when it is not the one ringing.
 */
class ChatRoutes {

    private val gson = Gson()
    private val conversations = mutableMapOf<String, MutableList<ConversationActive>>()
    private val professionals = mutableListOf<ProfessionalCategory>()
    private val ringing = mutableMapOf<String, RoomActiveDto>()
    private val answers = mutableListOf<String>()

    /** The calls answered, as "member room action", oldest first. */
    val callAnswers: List<String> @Synchronized get() = answers.toList()

    @Synchronized fun putConversation(memberId: String, conversation: ConversationActive) {
        conversations.getOrPut(memberId) { mutableListOf() } += conversation
    }

    @Synchronized fun putProfessionals(category: ProfessionalCategory) {
        professionals += category
    }

    /** Rings the member from [callerName] in [roomId]; the call can be answered for a minute. */
    @Synchronized fun ring(memberId: String, roomId: String, callerName: String, callerPhoto: String) {
        ringing[memberId] = RoomActiveDto(roomId, memberId, callerName, callerPhoto, System.currentTimeMillis() + 60_000)
    }

    /**
     * The answer to [route] from [memberId] (null when no such member is known), or null when the
     * route is not a chat one.
     */
    @Synchronized fun answer(route: String, memberId: String?): MockResponse? {
        val action = ACTION.matchEntire(route)
        if (action == null && route != AUTH && route != ROOM) return null
        val id = memberId ?: return status(404)
        return when {
            action != null -> {
                val (roomId, answer) = action.destructured
                if (ringing[id]?.roomId != roomId) return status(404)
                ringing.remove(id)
                answers += "$id $roomId $answer"
                status(200)
            }
            route == AUTH -> status(200).setBody(gson.toJson(ChatAuth(id, conversations[id].orEmpty(), professionals)))
            else -> ringing[id]?.let { status(200).setBody(gson.toJson(it)) } ?: status(404)
        }
    }

    private fun status(code: Int) = MockResponse().setResponseCode(code)

    private companion object {
        const val AUTH = "GET /members/me/chat/auth"
        const val ROOM = "GET /members/me/chat/room"
        val ACTION = Regex("POST /members/me/chat/room/([^/]+)/(accept|skip)")
    }
}
