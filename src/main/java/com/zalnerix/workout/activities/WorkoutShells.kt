package com.zalnerix.workout.activities

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelLazy
import base.BaseActivity
import bj.UriAction
import bs.PhotoActions
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import fs.DetailExerciseViewModel
import fs.PhotoViewModel
import fs.SeeWorkoutViewModel
import fs.SelfAssignedWorkoutViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/*
 * The workout screens, only as far as the training dispatchers read them: the workouts screens give
 * them their content and launchers.
 */

@Composable fun BookingWorkoutContent(activity: BookingWorkoutActivity) {}

@Composable fun CreateWorkoutContent(activity: CreateWorkoutActivity) {}

class SeeWorkoutActivity : BaseActivity() {
    val viewModel: SeeWorkoutViewModel by viewModel()
    @JvmField var selectedExercise: WorkoutExerciseItem? = null
    @JvmField var selectedSuperSerie: WorkoutSuperSerieItem? = null

    companion object {
        const val CLASS_INIT = 0
        const val STABLE = 0
    }
}

class SaveWorkoutSessionActivity : BaseActivity() {
    @JvmField val photoViewModel = ViewModelLazy(PhotoViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory })
    @JvmField val viewModelLazy = photoViewModel
    lateinit var photoActions: PhotoActions
    @JvmField var photoUri: Uri? = null
    @JvmField var uri: Uri? = null
    lateinit var takePictureLauncher: ActivityResultLauncher<Uri>
    lateinit var pickImageLauncher: ActivityResultLauncher<Int>
    lateinit var launcher: ActivityResultLauncher<UriAction>

    companion object {
        const val CLASS_INIT = 0
        const val STABLE = 0
    }
}

class DetailExerciseEditableActivity : BaseActivity() {
    @JvmField val viewModelLazy = ViewModelLazy(DetailExerciseViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory })

    companion object {
        const val STABLE = 0
    }
}

class SelfAssignedWorkoutListActivity : BaseActivity() {
    @JvmField val viewModelLazy = ViewModelLazy(SelfAssignedWorkoutViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory })

    companion object {
        const val STABLE = 0
    }
}
