/*
 * Keeps the chat home's auth data and ringing call in Compose state, filled once at creation, so
 * readers recompose when they change.
 */
package chathome

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.chat.ChatRepository
import com.zalnerix.common.entities.api.chat.auth.ChatAuth
import com.zalnerix.common.entities.api.chat.videocall.RoomActiveDto
import data.Resource
import kotlinx.coroutines.launch

/**
 * The chat home: the member's conversations and professionals, and the call ringing for them, as
 * the members server gave them when the tab opened.
 */
class ChatHomeViewModel(private val repository: ChatRepository) : ViewModel() {

    /**
     * Stays null until and unless the fetch succeeds, and is set only in this class.
     */
    var chatAuth by mutableStateOf<ChatAuth?>(null)
        private set

    var roomActive by mutableStateOf<RoomActiveDto?>(null)
        private set

    init {
        viewModelScope.launch {
            // The two requests run one after the other: the room is fetched only once the auth
            // call has returned.
            chatAuth = (repository.getChatAuth() as? Resource.Success)?.data
            roomActive = (repository.getRoomActive() as? Resource.Success)?.data
        }
    }

    /** Accepting or skipping answers the call, so its card goes either way. */
    fun answerCall(roomId: String, action: String) {
        // Cleared before sending, so the call card goes at once, whatever the server replies.
        roomActive = null
        viewModelScope.launch { repository.sendChatAction(roomId, action) }
    }
}
