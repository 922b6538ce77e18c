/*
 * The raw token string itself becomes author and participant, whereas Twilio reads the identity
 * inside a signed access token.
 */
package twilio

/**
 * Stand-in for Twilio's conversations and video rooms, which cannot be had here. Conversations keep
 * their messages in memory for the life of the process; a room connects to nothing and only knows
 * who joined it. The token that opens either names the one who uses it.
 */
class ConversationsClient(private val token: String) {

    /** One message as it was sent. */
    data class Message(val author: String, val body: String)

    /** The conversation's messages, oldest first. */
    fun messages(conversationId: String): List<Message> = synchronized(conversations) {
        conversations[conversationId].orEmpty().toList()
    }

    fun sendMessage(conversationId: String, body: String) = synchronized(conversations) {
        conversations.getOrPut(conversationId) { mutableListOf() } += Message(token, body)
    }

    private companion object {
        val conversations = mutableMapOf<String, MutableList<Message>>()
    }
}

/** A video room, joined with [token]. */
class Room(val name: String, private val token: String) {

    /** Who is in the room now, in the order they joined. */
    val participants: List<String> get() = synchronized(rooms) { rooms[name].orEmpty().toList() }

    fun connect() = synchronized(rooms) { rooms.getOrPut(name) { linkedSetOf() } += token }

    fun disconnect() = synchronized(rooms) { rooms[name]?.remove(token) }

    private companion object {
        val rooms = mutableMapOf<String, MutableSet<String>>()
    }
}
