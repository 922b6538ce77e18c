package com.zalnerix.common.entities.api.settings

/** The code the member typed to turn on two-factor sign-in. */
data class TwoFactorCode(val code: String)
