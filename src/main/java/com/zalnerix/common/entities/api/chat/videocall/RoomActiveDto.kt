package com.zalnerix.common.entities.api.chat.videocall

/**
 * A video call ringing for the member: its room, the token to join it, who calls, and [time], the
 * moment (epoch milliseconds) until which it can be answered.
 */
data class RoomActiveDto(
    val roomId: String,
    val token: String,
    val callerName: String,
    val callerPhoto: String,
    val time: Long
)
