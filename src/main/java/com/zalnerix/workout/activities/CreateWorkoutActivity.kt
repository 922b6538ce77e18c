/*
 * Hosts the workout creation Compose screen and owns the result launchers its content starts. The
 * view model is created with a localized default session name. Most launchers reload the workout
 * with getWorkout(true) only on RESULT_OK. The remaining launchers hand their results to numbered
 * callback objects that receive this activity. All launchers are property initializers, so they
 * register during construction, before the activity starts.
 */
package com.zalnerix.workout.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import com.zalnerix.commonfunctions.composable.ThemeWrapper
import fs.CreateWorkoutViewModel
import base.BaseActivity
import app.zalnerix.callbacks.ResultDispatcher
import app.zalnerix.callbacks2.CallbackDispatcher
import app.zalnerix.callbacks2.WorkoutResultCallback
import com.journeyapps.barcodescanner.ScanContract
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ur.DefaultResultContract

class CreateWorkoutActivity : BaseActivity() {

    /**
     * getString needs an attached context; the lazy delegate defers the call until the view model
     * is first used.
     */
    val viewModel: CreateWorkoutViewModel by viewModel { parametersOf(getString(R.string.txt_my_session)) }

    /**
     * Any result other than RESULT_OK, including a null result, leaves the workout as it is.
     */
    val detailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it?.resultCode == RESULT_OK) {
            viewModel.getWorkout(true)
        }
    }

    @JvmField var selectedExercise: WorkoutExerciseItem? = null

    @JvmField var selectedSuperSerie: WorkoutSuperSerieItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ThemeWrapper {
                CreateWorkoutContent(this)
            }
        }
    }

    val cloneLoadLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it?.resultCode == RESULT_OK) {
            viewModel.getWorkout(true)
        }
    }

    /**
     * The result goes to WorkoutResultCallback created with 2 and this activity.
     */
    val pickExerciseLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), WorkoutResultCallback(2, this)::onActivityResult)

    val reloadLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it?.resultCode == RESULT_OK) {
            viewModel.getWorkout(true)
        }
    }

    /**
     * The result goes to CallbackDispatcher created with 6 and this activity.
     */
    val seeWorkoutLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackDispatcher(6, this)::onActivityResult)

    /**
     * Unlike the other reloads, this one calls getWorkout with no argument, so the view model's
     * default for that parameter applies.
     */
    val loadLauncher = registerForActivityResult(DefaultResultContract()) {
        if (it?.resultCode == RESULT_OK) {
            viewModel.getWorkout()
        }
    }

    /**
     * ScanContract launches the barcode scanner, and its result goes to ResultDispatcher created
     * with 8 and this activity.
     */
    val scanLauncher = registerForActivityResult(ScanContract(), ResultDispatcher(8, this)::onActivityResult)
}
