/*
 * Reads the conversation from its intent, fetches a chat token in a coroutine tied to the
 * activity's lifecycle, builds the conversations client from it, and then lists the messages.
 * Sending arrives through the bottom bar's listener callback: it posts the text, clears the field
 * and redraws the whole message list from the client.
 */
package com.zalnerix.chat.ui.activities

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.repository.chat.ChatRepository
import base.BaseActivity
import com.proyecto.fit.tgcustom.R
import com.zalnerix.chat.ui.components.BottomBarSendMessageComponent
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import data.Resource
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import twilio.ConversationsClient

/**
 * One conversation, from the chat tab or a conversation push (extra "conversation"): its name, its
 * messages and the bar to send one. The messages are the conversations host's, opened with the
 * member's chat token.
 */
class ConversationActivity : BaseActivity(), BottomBarSendMessageComponent.Listener {

    private val chatRepository: ChatRepository by inject()

    private lateinit var conversation: ConversationActive

    private lateinit var sendBar: BottomBarSendMessageComponent

    private var client: ConversationsClient? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_conversation)
        @Suppress("DEPRECATION")
        conversation = intent.getSerializableExtra("conversation") as ConversationActive
        findViewById<TextView>(R.id.tv_conversation_name)!!.text = conversation.groupName
        sendBar = findViewById<BottomBarSendMessageComponent>(R.id.send_bar)!!
        sendBar.listener = this
        lifecycleScope.launch {
            // Any result other than Resource.Success, or a success with no data, leaves client
            // null. The list then stays empty and sends are ignored.
            client = (chatRepository.getChatAuth() as? Resource.Success)?.data?.let { ConversationsClient(it.token) }
            // Runs after the token request returns, because before that client is null and the
            // list would be empty.
            showMessages()
        }
    }

    /** Until the token has come, there is no conversation to send to. */
    override fun onSendMessage() {
        val client = client ?: return
        client.sendMessage(conversation.conversationId, sendBar.message.text.toString())
        // The field is cleared only after its text has been read for sending.
        sendBar.message.text.clear()
        showMessages()
    }

    private fun showMessages() {
        val messages = findViewById<LinearLayout>(R.id.ll_messages)!!
        // The list is cleared first, so each redraw replaces the rows instead of appending
        // duplicates.
        messages.removeAllViews()
        client?.messages(conversation.conversationId)?.forEach { message ->
            messages.addView(TextView(this).apply { text = message.body })
        }
    }
}
