/*
 * Hosts the workout booking Compose screen and owns the result launchers that its content starts.
 * The view model is built from the workout passed in the navigation arguments. Several launchers
 * share one rule: a RESULT_OK return reloads the workout by calling getWorkout(true), and any
 * other result is ignored. The other launchers hand their results to numbered callback objects
 * that receive this activity.
 */
package com.zalnerix.workout.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.navArgs
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import com.zalnerix.commonfunctions.composable.ThemeWrapper
import fs.BookingWorkoutViewModel
import base.BaseActivity
import app.zalnerix.callbacks.ResultDispatcher
import app.zalnerix.callbacks2.ScreenCallback
import app.zalnerix.callbacks2.WorkoutResultCallback
import com.journeyapps.barcodescanner.ScanContract
import nr.BookingWorkoutArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ur.DefaultResultContract

class BookingWorkoutActivity : BaseActivity() {

    /**
     * Parsed lazily from the launching intent's extras on first access.
     */
    val navArgs: BookingWorkoutArgs by navArgs()
    /**
     * The workout argument is read only when the view model is first needed, so navArgs must hold
     * a workout by then.
     */
    val viewModel: BookingWorkoutViewModel by viewModel { parametersOf(navArgs.workout) }

    @JvmField var selectedExercise: WorkoutExerciseItem? = null
    @JvmField var selectedSuperSerie: WorkoutSuperSerieItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ThemeWrapper {
                BookingWorkoutContent(this)
            }
        }
    }

    /**
     * Declared as a property initializer so registration happens during construction, before the
     * activity is started, as the Activity Result API requires.
     */
    val detailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it?.resultCode == RESULT_OK) {
            viewModel.getWorkout(true)
        }
    }

    /**
     * The result goes to WorkoutResultCallback created with 1 and this activity.
     */
    val pickExerciseLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), WorkoutResultCallback(1, this)::onActivityResult)

    val cloneLoadLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it?.resultCode == RESULT_OK) {
            viewModel.getWorkout(true)
        }
    }

    /**
     * The result goes to ResultDispatcher created with 7 and this activity.
     */
    val seeWorkoutLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultDispatcher(7, this)::onActivityResult)

    /**
     * Uses DefaultResultContract rather than the platform contract, but keeps the same RESULT_OK
     * reload rule.
     */
    val reloadLauncher = registerForActivityResult(DefaultResultContract()) {
        if (it?.resultCode == RESULT_OK) {
            viewModel.getWorkout(true)
        }
    }

    /**
     * ScanContract launches the barcode scanner, and its result goes to ScreenCallback created
     * with 3 and this activity.
     */
    val scanLauncher = registerForActivityResult(ScanContract(), ScreenCallback(3, this)::onActivityResult)
}
