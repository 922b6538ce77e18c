package com.zalnerix.common.entities.uimodel.chat

import java.io.Serializable

/**
 * A kind of professional the member may start a chat with, and the names of those who do it.
 */
data class ProfessionalCategory(
    val name: String,
    val professionals: List<String>
) : Serializable
