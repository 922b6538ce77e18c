package com.zalnerix.common.entities.api.register.centers

/**
 * A centre that takes new members. [token] identifies the centre to the sign-up steps that follow
 * the form.
 */
data class CentersToRegisterItem(val id: Int, val name: String, val token: String)
