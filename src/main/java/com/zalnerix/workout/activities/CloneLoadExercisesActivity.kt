/*
 * Shows the clone/load exercises screen for one selected exercise, chosen against a list of
 * exercises. Both come from intent extras as WorkoutBlockDetail values and are converted to
 * WorkoutExerciseItem before they reach the composable. If the selected exercise is absent,
 * nothing is shown and the activity closes right away.
 */
package com.zalnerix.workout.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.api.workout.toWorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.commonfunctions.composable.ThemeWrapper
import base.BaseActivity
import ni.getExtra
import ni.getListExtra

class CloneLoadExercisesActivity: BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing list extra becomes an empty list, so the content always receives a list.
        val exerciseList: List<WorkoutExerciseItem> = intent.getListExtra("EXERCISE_LIST", WorkoutBlockDetail::class.java)
            ?.map { it.toWorkoutExerciseItem() }
            ?: listOf()

        // Without a selected exercise the screen is closed as cancelled
        intent.getExtra<WorkoutBlockDetail>("EXERCISE_SELECTED", WorkoutBlockDetail::class.java)?.toWorkoutExerciseItem()?.let { exercise ->
            setContent {
                ThemeWrapper {
                    // The list was built before setContent, so it is read once per onCreate and
                    // not on recomposition.
                    CloneLoadExercisesContent(
                        exercise = exercise,
                        exerciseList = exerciseList,
                        activity = this
                    )
                }
            }
        } ?: run {
            // The result is set before finish so that the launcher which started this activity
            // receives RESULT_CANCELED.
            setResult(RESULT_CANCELED)
            finish()
        }
    }
}
