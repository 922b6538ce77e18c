package com.zalnerix.common.entities.api.login

/**
 * One member account that a login (e-mail and password) may enter: a login may hold several, one
 * per centre.
 */
data class Account(val id: String, val name: String, val center: String)
