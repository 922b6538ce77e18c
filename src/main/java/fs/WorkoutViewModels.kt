/*
 * Keeps a workout under edit in a state flow. The base view model loads the workout by id, applies
 * each exercise edit as a new copy of the whole workout, and saves it; its subclasses only choose
 * the starting workout. Separate view models save an exercise's series one at a time, load the
 * member's list while keeping only the newest request, and upload a session photo read from a
 * content URI. Only Success data from a Resource is used; a failure either sets a flag or leaves
 * the previous value in place.
 */
package fs

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.training.TrainingRepository
import bs.PhotoActions
import com.zalnerix.common.entities.api.workout.WorkoutBlock
import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.api.workout.toBlockDetail
import com.zalnerix.common.entities.api.workout.toWorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.FiltersSelected
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import data.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sr.WorkoutSeriesRequest
import util.PermissionState

/** The data of a successful answer, else null. */
private fun <T> Resource<T>.dataOrNull() = (this as? Resource.Success)?.data

/**
 * What the create, booking and see screens do with a workout: it is loaded from the members
 * server, its exercises are edited here and it is saved in one go.
 */
open class WorkoutEditViewModel(initial: WorkoutDataDto, private val repository: TrainingRepository) : ViewModel() {
    /**
     * Every edit replaces the whole value through copy, so collectors of workout see each change
     * as a new value.
     */
    private val state = MutableStateFlow(initial)
    val workout: StateFlow<WorkoutDataDto> = state

    /** True during the first load. */
    val isLoading = MutableStateFlow(false)

    /** The workout as last saved, for the screen to hand back. */
    val saved = MutableStateFlow<WorkoutDataDto?>(null)

    /** Set when the last call failed, or a scanned code named no exercise. */
    val failed = MutableStateFlow(false)

    /**
     * This runs in the base constructor, so the load starts before any subclass body runs.
     */
    init {
        getWorkout()
    }

    /** Loads the workout again from the server, unless it was never saved; only the first load ([reload] false) shows it loading. */
    fun getWorkout(reload: Boolean = false) {
        val id = state.value.idWorkout
        if (id == 0) return
        // With reload true this sets the flag to false, so a reload shows no loading state.
        isLoading.value = !reload
        viewModelScope.launch {
            // A failed answer keeps the current workout and sets failed.
            check(repository.getWorkout(id))?.let { state.value = it }
            isLoading.value = false
        }
    }

    /**
     * On success, the workout the server answers with replaces the edited one and is published in
     * saved. On failure, both stay as they were.
     */
    fun save() {
        viewModelScope.launch { check(repository.saveWorkout(state.value))?.let { state.value = it; saved.value = it } }
    }

    /**
     * This sets failed on every call, so a success clears an earlier failure.
     */
    private fun <T> check(answer: Resource<T>) = answer.dataOrNull().also { failed.value = it == null }

    /** A workout edited on another screen replaces this one. */
    fun onWorkoutResult(workout: WorkoutDataDto) {
        state.value = workout
    }

    /** The super-serie's exercises take the order it came back in. */
    fun onSuperSerieResult(superSerie: WorkoutSuperSerieItem) = editDetails { details ->
        val order = superSerie.exercises.map { it.idWorkoutExercise }
        // The super-serie's details are sorted by their position in the returned order, and then
        // written back into the slots that super-serie held. For example, [A(s1), X, B(s1), C(s1)]
        // with the order [C, A, B] becomes [C, X, A, B]. An id missing from the order gets index
        // -1 and sorts first.
        val sorted = details.filter { it.superSerie == superSerie.name }.sortedBy { order.indexOf(it.idWorkoutExercise) }.iterator()
        details.map { if (it.superSerie == superSerie.name) sorted.next() else it }
    }

    /** Adds the exercise at the end of the last block. */
    fun addExercise(item: WorkoutExerciseItem) {
        // An empty workout gets one empty block, so last() below cannot throw.
        val blocks = state.value.blocks.ifEmpty { listOf(WorkoutBlock()) }
        state.value = state.value.copy(blocks = blocks.dropLast(1) + blocks.last().let { it.copy(details = it.details + item.toBlockDetail()) })
    }

    /** Adds the exercise after the super-serie's last one. */
    fun addToSuperSerie(superSerie: WorkoutSuperSerieItem, item: WorkoutExerciseItem) = editDetails { details ->
        val last = details.indexOfLast { it.superSerie == superSerie.name }
        // The new detail copies the rest time of the detail it follows. For example, [A(s1),
        // B(s1), X] becomes [A, B, new, X]. A block without that super-serie is returned
        // unchanged.
        if (last < 0) details else details.toMutableList().apply { add(last + 1, item.toBlockDetail(superSerie.name, details[last].restTime)) }
    }

    /** Puts [item] in the place of [selected], in its super-serie if it has one. */
    fun replaceExercise(selected: WorkoutExerciseItem, item: WorkoutExerciseItem) = replace(null, selected, item)

    /**
     * Unlike replaceExercise, this matches only details that belong to the named super-serie.
     */
    fun replaceInSuperSerie(superSerie: WorkoutSuperSerieItem, selected: WorkoutExerciseItem, item: WorkoutExerciseItem) =
        replace(superSerie.name, selected, item)

    private fun replace(superSerie: String?, selected: WorkoutExerciseItem, item: WorkoutExerciseItem) = editDetails { details ->
        details.map {
            // Details are compared after conversion to WorkoutExerciseItem. Every equal detail is
            // replaced and keeps its own super-serie and rest time.
            if ((superSerie == null || it.superSerie == superSerie) && it.toWorkoutExerciseItem() == selected) item.toBlockDetail(it.superSerie, it.restTime) else it
        }
    }

    /**
     * This removes every equal detail from every block. A block left with no details is kept.
     */
    fun deleteExercise(item: WorkoutExerciseItem) = editDetails { details -> details.filter { it.toWorkoutExerciseItem() != item } }

    /** A scanned code adds the catalogue's exercise of that code. */
    fun onScanResult(contents: String) {
        viewModelScope.launch {
            val exercise = check(repository.getWorkoutExercises(contents))?.firstOrNull()
            // check has already set failed when the call fails. Setting it here also covers a
            // successful answer with no exercises.
            if (exercise == null) failed.value = true else addExercise(exercise.toWorkoutExerciseItem())
        }
    }

    /**
     * The edit runs on each block's list separately, so index and iterator logic in the callers
     * works within one block.
     */
    private fun editDetails(edit: (List<WorkoutBlockDetail>) -> List<WorkoutBlockDetail>) {
        state.value = state.value.copy(blocks = state.value.blocks.map { it.copy(details = edit(it.details)) })
    }
}

/** The workout to book, from the booking screen's arguments. */
class BookingWorkoutViewModel(workout: WorkoutDataDto?, repository: TrainingRepository) :
    WorkoutEditViewModel(workout ?: WorkoutDataDto(), repository)

/** A new workout named [title], saved on the server the first time the member saves it. */
class CreateWorkoutViewModel(title: String, repository: TrainingRepository) :
    WorkoutEditViewModel(WorkoutDataDto(name = title), repository)

/**
 * Null arguments fall back to a default WorkoutDataDto.
 */
class SeeWorkoutViewModel(workout: WorkoutDataDto?, repository: TrainingRepository) :
    WorkoutEditViewModel(workout ?: WorkoutDataDto(), repository)

/** The series of one exercise, each saved on the server as it is edited. */
class DetailExerciseViewModel : ViewModel(), KoinComponent {
    /**
     * Koin resolves the repository lazily, on first use.
     */
    private val repository: TrainingRepository by inject()
    val series = MutableStateFlow<List<WorkoutSeries>>(emptyList())

    /** Whether a serie was saved, so that the workout that shows the exercise loads it again. */
    val updated = MutableStateFlow(false)

    fun updateSerie(request: WorkoutSeriesRequest) {
        viewModelScope.launch {
            // On failure, neither the series nor updated changes.
            val saved = repository.updateSerie(request).dataOrNull() ?: return@launch
            // Series are matched by numberSerie. When none matches, the list stays the same but
            // updated is still set.
            series.value = series.value.map { if (it.numberSerie == saved.numberSerie) saved else it }
            updated.value = true
        }
    }
}

/** The member's own workouts, as filtered, searched and ordered on the list. */
class SelfAssignedWorkoutViewModel : ViewModel(), KoinComponent {
    private val repository: TrainingRepository by inject()
    private var loading: Job? = null
    /**
     * These fields are exposed to Java callers; loadWorkouts neither reads nor writes them.
     */
    @JvmField var filtersSelected = FiltersSelected()
    @JvmField var currentSearch = ""
    @JvmField var currentOrder = 0
    val workouts = MutableStateFlow<List<WorkoutDataDto>>(emptyList())

    /** Only the last load's answer is shown. */
    fun loadWorkouts(filters: FiltersSelected, search: String, order: Int) {
        // Cancelling the previous load keeps a slower, earlier answer from overwriting a newer
        // one.
        loading?.cancel()
        loading = viewModelScope.launch {
            // Of the filters, only the objectives are sent. A failed answer keeps the current
            // list.
            repository.getWorkouts(filters.objectives, search, order).dataOrNull()?.let { workouts.value = it }
        }
    }
}

/** A session photo: whether the app may take or read it, and its upload. */
class PhotoViewModel(application: Application) : AndroidViewModel(application), KoinComponent {
    private val repository: TrainingRepository by inject()
    val permissionState = MutableStateFlow(PermissionState.PERMISSIONS_NOT_CONSULTED)

    /** Whether the last photo reached the server. */
    val uploaded = MutableStateFlow(false)

    fun updatePermissionState(state: PermissionState) {
        permissionState.value = state
    }

    fun uploadPhoto(actions: PhotoActions, uri: Uri) {
        viewModelScope.launch {
            val photo = withContext(Dispatchers.IO) {
                // The bytes are read off the main thread. A null stream ends the upload without
                // touching uploaded.
                getApplication<Application>().contentResolver.openInputStream(uri)?.use { it.readBytes() }
            } ?: return@launch
            // Any action other than TakePhotoAction is sent as gallery.
            val source = if (actions == PhotoActions.TakePhotoAction) "camera" else "gallery"
            // Set to false on a failed upload, so it always reflects the last attempt that read a
            // photo.
            uploaded.value = repository.uploadPhoto(photo, source) is Resource.Success
        }
    }
}
