package com.zalnerix.common.entities.api.chat.auth

import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import com.zalnerix.common.entities.uimodel.chat.ProfessionalCategory

/**
 * The member's access to the chat: the token that opens their conversations, the conversations
 * themselves and the professionals they may start one with.
 */
data class ChatAuth(
    val token: String,
    val conversations: List<ConversationActive>,
    val professionals: List<ProfessionalCategory>
)
