/*
 * Defines the rows of a workout list: block headings, single exercises and super-series. All of
 * them sit under the sealed WorkoutItem, so a when over a row must cover each kind. Exercises and
 * super-series are Parcelable so they can pass between screens; headings are not. A serie's
 * intensityType indexes WorkoutIntensityType: 0 is a load and 1 a percentage.
 */
package com.zalnerix.common.entities.uimodel.workout.workoutlist

import android.os.Parcelable
import com.proyecto.fit.tgcustom.R
import kotlinx.parcelize.Parcelize

/** A row of a workout as the workout screens show it. */
sealed interface WorkoutItem

/** The heading of one of the workout's blocks. */
data class WorkoutBlockItem(val name: String?) : WorkoutItem

/** Where a member stands with an exercise; finished ones carry the badge drawn over their photo. */
enum class StateExercise(val iconResource: Int?) {
    /**
     * PENDING has no icon, so pending exercises draw no badge.
     */
    PENDING(null), COMPLETED(R.drawable.ic_check_circle_green), CANCELED(R.drawable.ic_canceled)
}

/** An exercise of a workout as the workout screens show it. */
@Parcelize
data class WorkoutExerciseItem(
    val idWorkoutExercise: String = "",
    val title: String? = null,
    val imageThumbnail: String? = null,
    val state: StateExercise = StateExercise.PENDING,
    val series: List<WorkoutSeries> = emptyList()
) : Parcelable, WorkoutItem

/** A super-serie: exercises done one after the other, [numberOfSeries] laps with [restTime] minutes between. */
@Parcelize
data class WorkoutSuperSerieItem(
    val name: String? = null,
    val numberOfSeries: Int = 0,
    val restTime: Int = 0,
    val exercises: List<WorkoutExerciseItem> = emptyList()
) : Parcelable, WorkoutItem

/**
 * One serie of a workout exercise: its volume (repetitions), intensity (a load or a share of the
 * maximum, [WorkoutIntensityType] by position) and effort.
 */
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
