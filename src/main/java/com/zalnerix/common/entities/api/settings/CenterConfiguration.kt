package com.zalnerix.common.entities.api.settings

/**
 * The member's centre's configuration as the members server sends it. A field the server leaves
 * out is null, and the app then keeps its own default for it.
 */
data class CenterConfiguration(
    val isActiveMemberPassword: Boolean? = null,
    val isActiveOnBoarding: Boolean? = null,
    val isActiveFacialRecognition: Boolean? = null,
    val isActiveWorkoutMemberProgram: Boolean? = null,
    val pointsWorkoutMember: Int? = null,
    val canMemberAssignWorkout: Boolean? = null,
    /** The regional units' labels and date pattern, as in RegionalConfigurationDataSettings. */
    val kilogramsText: String? = null,
    val centimetersText: String? = null,
    val dateFormat: String? = null,
    /** The centre's IANA time zone id. */
    val timeZone: String? = null,
    /** "#AARRGGBB". */
    val customColor: String? = null,
)
