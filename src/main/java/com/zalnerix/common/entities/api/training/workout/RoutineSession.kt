/*
 * Models a routine session and how it was done, Parcelable so it passes whole between screens. Its
 * exercises are split into warm-up, main and calm-down parts; exercises joins them for code that
 * needs a single list.
 */
package com.zalnerix.common.entities.api.training.workout

import android.os.Parcelable
import com.zalnerix.common.entities.api.training.Exercise
import kotlinx.parcelize.Parcelize

/** One session of the member's routine, its exercises in three parts; [isMyWorkout] for a routine the member took. */
@Parcelize
data class RoutineSession(
    val idWorkoutHeader: Int = 0,
    val idRoutine: Int = 0,
    val numberSession: Int = 0,
    val numberSessionDay: Int = 0,
    val numberSessionWeek: Int = 0,
    val name: String = "",
    val validated: Boolean = false,
    val isMyWorkout: Boolean = false,
    val warmUpPart: List<Exercise> = emptyList(),
    val mainPart: List<Exercise> = emptyList(),
    val calmDownPart: List<Exercise> = emptyList(),
    val executions: ArrayList<Execution>? = null
) : Parcelable {
    /**
     * Built anew on each read, warm-up first, then main, then calm-down; parts of 2, 5 and 1
     * exercises give a list of 8.
     */
    val exercises get() = warmUpPart + mainPart + calmDownPart
}

/** A way an exercise was done (e.g. "With machine"), picked on the exercise's details. */
@Parcelize
data class Execution(val id: Int = 0, val name: String = "") : Parcelable
