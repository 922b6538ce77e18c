/*
 * Carries the training screens' state: where an exercise is added or replaced, what an exercise's
 * details show, and the filtered exercises and activities to pick from. The Parcelable types pass
 * whole between screens, while ElementsToAddOrReplace and FilterExerciseControl are plain data
 * classes. An Element's id is read as an exercise or an activity according to isActivity.
 */
package com.zalnerix.common.entities.uimodel.training

import android.os.Parcelable
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.series.EditSerie
import com.zalnerix.common.entities.api.training.workout.Execution
import kotlinx.parcelize.Parcelize

/**
 * Where an exercise is added to, or which one is replaced: the session's workout header and part,
 * and the day and week of the session. [exercise] is the one being replaced, null for an add.
 */
@Parcelize
data class AddOrReplaceBasicData(
    val idWorkoutHeader: Int,
    val idPartWorkout: Int,
    val numberSessionDay: Int,
    val numberSessionWeek: Int,
    val exercise: Exercise? = null
) : Parcelable

/**
 * What the exercise's details show: its executions to pick from and the series already edited
 * ([items]).
 */
@Parcelize
data class WorkoutDetailsData(
    val exercise: Exercise,
    val titleScreen: String = "",
    val executions: ArrayList<Execution> = ArrayList(),
    val items: ArrayList<EditSerie> = ArrayList(),
    val isEditable: Boolean = true,
    val isBoxEnabled: Boolean = false,
    val isRpeEnabled: Boolean = false
) : Parcelable

/**
 * The exercises and activities that can be added or put in place of another, under the filter the
 * member chose. Filter types 5 to 7 (and 0 with a sub-filter) are flat lists; the others are
 * grouped by [Element.group].
 */
data class ElementsToAddOrReplace(val filterExerciseControl: FilterExerciseControl, val elements: List<Element>)

/**
 * A subFilterId of -1 means no sub-filter. With filter type 0, a real sub-filter makes the list
 * flat instead of grouped.
 */
data class FilterExerciseControl(val filterType: Int, val subFilterId: Int = -1)

/** An exercise ([isActivity] false) or a sport activity that can be chosen. */
@Parcelize
data class Element(val id: Int, val name: String, val group: String = "", val isActivity: Boolean = false) : Parcelable
