package com.zalnerix.common.entities.uimodel.chat

import java.io.Serializable

/**
 * A conversation to open, handed to the conversation screen through intent extras.
 */
data class ConversationActive(
    val conversationId: String,
    val senderName: String,
    val lastMessage: String? = null,
    val isRead: Boolean = false,
    val staffPhoto: String? = null,
    val staffName: String,
    val staffCategory: String? = null,
    val groupName: String,
    val unreadCount: Int = -1,
    val isActive: Boolean = true
) : Serializable
