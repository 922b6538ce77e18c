/*
 * Converts workouts between the server's block form and the flat rows the workout screens list.
 * toItems walks each block, emits its heading, then groups consecutive details that share a
 * superSerie into one WorkoutSuperSerieItem and maps a lone detail to a WorkoutExerciseItem.
 * toBlockDetail goes back the other way for one exercise; the caller supplies the super-serie and
 * rest time, since WorkoutExerciseItem keeps neither.
 */
package com.zalnerix.common.entities.api.workout

import android.os.Parcelable
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutBlockItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import kotlinx.parcelize.Parcelize

/**
 * A workout as the members server sends and takes it, and as the workout screens hand it to each
 * other: 0 is the id of a workout not saved yet; [objective] is what the list's filter picks on.
 */
@Parcelize
data class WorkoutDataDto(
    val idWorkout: Int = 0,
    val name: String? = null,
    val objective: Int = 0,
    val blocks: List<WorkoutBlock> = emptyList()
) : Parcelable

/** A part of a workout (warm-up, main part...) with its exercises in order. */
@Parcelize
data class WorkoutBlock(val name: String? = null, val details: List<WorkoutBlockDetail> = emptyList()) : Parcelable

/**
 * One exercise of a block; the exercises of a block that name the same [superSerie] are done one
 * after the other, as a super-serie resting [restTime] minutes between laps. In the catalogue the
 * id is the exercise's code.
 */
@Parcelize
data class WorkoutBlockDetail(
    val idWorkoutExercise: String = "",
    val title: String? = null,
    val imageThumbnail: String? = null,
    val superSerie: String? = null,
    val restTime: Int = 0,
    val state: StateExercise = StateExercise.PENDING,
    val series: List<WorkoutSeries> = emptyList()
) : Parcelable

/**
 * Drops superSerie and restTime; on screen those live only on the super-serie row.
 */
fun WorkoutBlockDetail.toWorkoutExerciseItem() = WorkoutExerciseItem(idWorkoutExercise, title, imageThumbnail, state, series)

/**
 * The defaults make a plain exercise; pass both values to put the exercise back into a
 * super-serie.
 */
fun WorkoutExerciseItem.toBlockDetail(superSerie: String? = null, restTime: Int = 0) =
    WorkoutBlockDetail(idWorkoutExercise, title, imageThumbnail, superSerie, restTime, state, series)

/** The rows the workout screens show: each block's name, then its exercises and super-series. */
fun WorkoutDataDto.toItems(): List<WorkoutItem> = blocks.flatMap { block ->
    listOf(WorkoutBlockItem(block.name)) + block.details.groupByRuns().map { run ->
        val first = run.first()
        // A run is either one plain detail or a whole super-serie. The super-serie's laps and rest
        // come from its first exercise: three series and restTime 2 on it give numberOfSeries 3
        // and restTime 2.
        if (first.superSerie == null) first.toWorkoutExerciseItem()
        else WorkoutSuperSerieItem(first.superSerie, first.series.size, first.restTime, run.map { it.toWorkoutExerciseItem() })
    }
}

/** Consecutive details of one super-serie together; an exercise on its own is a run of one. */
private fun List<WorkoutBlockDetail>.groupByRuns(): List<List<WorkoutBlockDetail>> = fold(mutableListOf()) { runs, detail ->
    val last = runs.lastOrNull()
    // Only adjacent details join: A, A, B, A gives runs [A, A], [B], [A]. A null superSerie never
    // joins, so each plain exercise stands alone. The cast holds because every run is created as a
    // mutable list.
    if (detail.superSerie != null && last != null && last.first().superSerie == detail.superSerie) last as MutableList += detail
    else runs += mutableListOf(detail)
    runs
}
