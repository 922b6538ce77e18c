package com.zalnerix.common.entities.api.settings

/** The signed-in member's profile as the members server sends it; dates and gender as sent. */
data class Profile(
    val name: String,
    val lastName: String,
    val email: String,
    val phone: String,
    val birthDate: String,
    val gender: String,
    val address: String,
)
