package fs

import android.net.Uri
import androidx.lifecycle.ViewModel
import bs.PhotoActions
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.uimodel.workout.FiltersSelected
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import sr.WorkoutSeriesRequest
import util.PermissionState

/*
 * The workout screens' view models, only as far as the training dispatchers call them: the workouts
 * screens give these members their bodies.
 */

/** What the create, booking and see screens do with a workout's exercises. */
open class WorkoutEditViewModel : ViewModel() {
    open fun getWorkout(reload: Boolean = false) {}
    open fun onWorkoutResult(workout: WorkoutDataDto) {}
    open fun onSuperSerieResult(superSerie: WorkoutSuperSerieItem) {}
    open fun addExercise(item: WorkoutExerciseItem) {}
    open fun addToSuperSerie(superSerie: WorkoutSuperSerieItem, item: WorkoutExerciseItem) {}
    open fun replaceExercise(selected: WorkoutExerciseItem, item: WorkoutExerciseItem) {}
    open fun replaceInSuperSerie(superSerie: WorkoutSuperSerieItem, selected: WorkoutExerciseItem, item: WorkoutExerciseItem) {}
    open fun deleteExercise(item: WorkoutExerciseItem) {}
    open fun onScanResult(contents: String) {}
}

class BookingWorkoutViewModel(val workout: WorkoutDataDto?) : WorkoutEditViewModel()

class CreateWorkoutViewModel(val title: String) : WorkoutEditViewModel()

class SeeWorkoutViewModel : WorkoutEditViewModel()

class DetailExerciseViewModel : ViewModel() {
    fun updateSerie(request: WorkoutSeriesRequest) {}
}

class SelfAssignedWorkoutViewModel : ViewModel() {
    @JvmField var filtersSelected = FiltersSelected()
    @JvmField var currentSearch = ""
    @JvmField var currentOrder = 0
    fun loadWorkouts(filters: FiltersSelected, search: String, order: Int) {}
}

class PhotoViewModel : ViewModel() {
    fun updatePermissionState(state: PermissionState) {}
    fun uploadPhoto(actions: PhotoActions, uri: Uri) {}
}
