package com.zalnerix.common.entities.api.integration

/**
 * Where a workout recorded on the phone came from.
 */
enum class WorkoutMobileOrigin { GOOGLE_FIT }
