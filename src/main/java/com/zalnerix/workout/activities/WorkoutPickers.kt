/*
 * Three picker screens share two helpers: ExerciseList draws a toolbar over a lazy list of
 * exercise rows and reports the tapped row, and finishWith closes the activity with RESULT_OK and
 * an optional result intent. The catalogue picker loads the exercises from TrainingRepository once
 * and returns the one tapped. The load cloner writes every series of the source exercise onto the
 * tapped target through the repository before it finishes. The series cloner reads its list and
 * its selection from the launching intent and returns a copy of the selected serie renumbered onto
 * the tapped one.
 */
package com.zalnerix.workout.activities

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.workout.ui.seriesSummary
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import app.repository.training.TrainingRepository
import app.workout.ui.ExerciseItem
import app.workout.ui.ParameterActionRow
import app.workout.ui.serieValues
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.workout.toWorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import com.zalnerix.training.viewmodel.TrainingSettings
import components.Toolbar
import components.ToolbarModel
import data.Resource
import kotlinx.coroutines.launch
import ni.getExtra
import ni.getListExtra
import org.koin.android.ext.android.get
import sr.WorkoutSeriesRequest

/** Ends [activity] handing back [result] as RESULT_OK. */
private fun finishWith(activity: Activity, result: Intent? = null) {
    // The result is set before finish so it leaves with the closing activity; a null result gives
    // the caller RESULT_OK with no extras.
    activity.setResult(Activity.RESULT_OK, result)
    activity.finish()
}

/** A list of exercises under a title; a tap on one runs [onPick] with it. */
@Composable
private fun ExerciseList(activity: Activity, title: String, exercises: List<WorkoutExerciseItem>, onPick: (WorkoutExerciseItem) -> Unit) {
    // Regional settings and the workout colour are read on each composition and handed to every
    // row, so all rows format their series the same way.
    val settings = activity.get<TrainingSettings>().getRegionalConfiguration()
    val color = workoutColor(activity)
    Column {
        Toolbar(ToolbarModel(title, true, activity::finish, colorResource(R.color.white)))
        LazyColumn {
            // Rows have no menu, check box or actions, so the whole row is the pick. A missing
            // thumbnail falls back to the nofoto drawable, and a missing title falls back to an
            // empty name.
            items(exercises) { exercise ->
                ExerciseItem(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp), color = color,
                    photo = exercise.imageThumbnail ?: R.drawable.nofoto, name = exercise.title.orEmpty(),
                    specifications = seriesSummary(exercise, settings), hideActions = true, isActive = false, showMenu = false,
                    isChecked = false, state = exercise.state, onClick = { onPick(exercise) }, onClickMenuActions = {}
                )
            }
        }
    }
}

/** The exercise catalogue; the one tapped goes back as EXERCISE_SELECTED_KEY. */
@Composable
fun AddOrReplaceWorkoutExercisesContent(activity: AddOrReplaceWorkoutExercisesActivity) {
    val repository = activity.get<TrainingRepository>()
    // The list starts empty and is filled once, when the producer runs. An Error answer leaves it
    // empty, so the screen shows no rows and no message.
    val exercises by produceState(emptyList<WorkoutExerciseItem>()) {
        (repository.getWorkoutExercises() as? Resource.Success)?.let { answer -> value = answer.data.map { it.toWorkoutExerciseItem() } }
    }
    ExerciseList(activity, stringResource(R.string.txt_add_exercise), exercises) {
        finishWith(activity, Intent().putExtra("EXERCISE_SELECTED_KEY", it))
    }
}

/**
 * The load of [exercise] copied onto another exercise of its workout: each of its series is saved
 * on the server for the one tapped, and the screen ends with RESULT_OK once all are.
 */
@Composable
fun CloneLoadExercisesContent(exercise: WorkoutExerciseItem, exerciseList: List<WorkoutExerciseItem>, activity: CloneLoadExercisesActivity) {
    val repository = activity.get<TrainingRepository>()
    // The source is removed from the list by equality, so it can never be its own target. If it is
    // not in the list, the list is shown whole.
    ExerciseList(activity, stringResource(R.string.txt_clone_load, exercise.title.orEmpty()), exerciseList - exercise) { target ->
        activity.lifecycleScope.launch {
            // One update per series, in series order, each copying the number, volume, intensity
            // and effort onto the target's idWorkoutExercise. For example, a source with three
            // series makes three calls for the one target.
            val answers = exercise.series.map { serie ->
                repository.updateSerie(
                    WorkoutSeriesRequest(
                        target.idWorkoutExercise, serie.numberSerie, serie.volumenValue, serie.volumenType,
                        serie.intensityValue, serie.intensityType, serie.effortValue, serie.effortType
                    )
                )
            }
            // The screen closes only when every answer is a Success; a single Error among them
            // keeps it open with a toast. all() over an empty list is true, so a source without
            // series closes at once after no calls.
            if (answers.all { it is Resource.Success }) finishWith(activity)
            else Toast.makeText(activity, R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show()
        }
    }
}

/**
 * The series of an exercise (EXERCISE_LIST) and the one to clone (EXERCISE_SELECTED): the serie
 * tapped goes back with the selected one's values as EXERCISE_SELECTED_KEY. Without a selection the
 * screen ends as cancelled.
 */
@Composable
fun CloneSeriesContent(activity: CloneSeriesActivity) {
    // remember keeps the parsed extras across recompositions; a missing list becomes empty.
    val series = remember { activity.intent.getListExtra("EXERCISE_LIST", WorkoutSeries::class.java).orEmpty() }
    val selected = remember { activity.intent.getExtra<WorkoutSeries>("EXERCISE_SELECTED", WorkoutSeries::class.java) }
    // With no selection there is nothing to clone. The LaunchedEffect closes the screen as
    // cancelled once, after composition rather than during it.
    if (selected == null) {
        LaunchedEffect(Unit) {
            activity.setResult(Activity.RESULT_CANCELED)
            activity.finish()
        }
        // Returning early leaves the screen blank while the effect finishes the activity.
        return
    }
    val settings = activity.get<TrainingSettings>().getRegionalConfiguration()
    val color = workoutColor(activity)
    Column {
        Toolbar(ToolbarModel(stringResource(R.string.txt_clone_serie, selected.numberSerie), true, activity::finish, colorResource(R.color.white)))
        (series - selected).forEach { target ->
            val clone = {
                finishWith(activity, Intent().putExtra("EXERCISE_SELECTED_KEY", selected.copy(idWorkoutExercise = target.idWorkoutExercise, numberSerie = target.numberSerie)))
            }
            // Tap and menu both clone. The result carries the selected serie's values with the
            // target's idWorkoutExercise and numberSerie, so cloning serie 1 onto serie 3 returns
            // serie 1's loads numbered 3.
            ParameterActionRow.showActionRow(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp), color = color, onClickMenuActions = clone,
                onClick = clone, name = stringResource(R.string.txt_serie_values, target.numberSerie, serieValues(target, settings))
            )
        }
    }
}
