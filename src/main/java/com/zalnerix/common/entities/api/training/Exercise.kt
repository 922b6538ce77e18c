package com.zalnerix.common.entities.api.training

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One exercise of a session as the members server sends it: [exercise] is its name, [series] what
 * the member does (e.g. "3 x 12"), [order] its place in the session. A member may change only the
 * exercises marked [isEditable].
 */
@Parcelize
data class Exercise(
    val idExerciseDetail: Int = 0,
    val idWorkoutHeader: Int = 0,
    val idPartWorkout: Int = 0,
    val order: Int? = null,
    val exercise: String = "",
    val series: String = "",
    val isEditable: Boolean = true
) : Parcelable
