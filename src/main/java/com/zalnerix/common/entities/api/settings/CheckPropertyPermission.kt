package com.zalnerix.common.entities.api.settings

/** Sets one of a member's permissions: [pathProperty] names it (e.g. "isActiveOnBoarding"). */
data class CheckPropertyPermission(
    val id: String,
    val isActive: Boolean,
    val pathProperty: String,
)
