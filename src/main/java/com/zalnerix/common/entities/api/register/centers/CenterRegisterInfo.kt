package com.zalnerix.common.entities.api.register.centers

import java.io.Serializable

/**
 * The centre a member signs up at, as the sign-up steps carry it from screen to screen.
 */
data class CenterRegisterInfo(val idCenter: Int, val token: String) : Serializable
