package com.zalnerix.common.entities.uimodel.workout.workoutlist

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** An exercise of a workout as the workout screens show it. */
@Parcelize
data class WorkoutExerciseItem(val idWorkoutExercise: String = "") : Parcelable

/** A super-serie: exercises done one after the other. */
@Parcelize
data class WorkoutSuperSerieItem(val exercises: List<WorkoutExerciseItem> = emptyList()) : Parcelable

/** One serie of a workout exercise. */
@Parcelize
data class WorkoutSeries(
    val idWorkoutExercise: String? = null,
    val numberSerie: Int = 0,
    val volumenValue: String? = null,
    val volumenType: Int = 0,
    val intensityValue: String? = null,
    val intensityType: Int = 0,
    val effortValue: String? = null,
    val effortType: Int = 0
) : Parcelable
