package com.zalnerix.common.entities.api.register

import java.io.Serializable

/**
 * What the member typed in the sign-up form, carried through the sign-up steps, which add the
 * birthday and height. Fields the form hides (last names, password) are empty.
 */
data class RegisterData(
    val name: String,
    val lastNames: String,
    val email: String,
    val phonePrefix: String,
    val phoneNumber: String,
    val dni: String,
    val password: String,
    val birthday: String,
    /** In centimetres, from the sign-up steps. */
    val height: String = ""
) : Serializable
