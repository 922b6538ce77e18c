package com.zalnerix.common.entities.api.workout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A workout handed back between the workout screens. */
@Parcelize
data class WorkoutDataDto(val idWorkout: Int = 0) : Parcelable
