/*
 * Keeps the training screens' display settings and chosen day, and holds view models that fetch
 * from TrainingRepository into LiveData. Each view model method launches a coroutine in
 * viewModelScope, calls one repository method and writes the outcome to a LiveData the screens
 * observe: the payload through dataOrNull for loads, and a Boolean for saves.
 * SessionsTrainingViewModel reads CalendarRepository's selected day when load runs.
 * ObsaLinViewModel's loadRoutine stores the template that assign later sends.
 */
package com.zalnerix.training.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.training.TrainingRepository
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.obsalin.Template
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.historical.HistoricalSessionsList
import com.zalnerix.common.entities.api.training.sessions.SessionResume
import com.zalnerix.common.entities.api.training.workout.RoutineSession
import com.zalnerix.common.entities.uimodel.obsalin.ObsaLinModel
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData
import com.zalnerix.common.entities.uimodel.training.Element
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace
import com.zalnerix.local.settings.SettingsManager
import data.Resource
import gm.PreferenceStore
import java.time.LocalDate
import kotlinx.coroutines.launch
import textutil.TextNormalizer.normalize
import xq.dataOrNull

/** The settings the training screens show their data with. */
class TrainingSettings(private val settingsManager: SettingsManager) {
    /** The theme: its colour, and the size (px) and version of the members' pictures. */
    inner class Theme {
        fun mainColor() = settingsManager.theme.primaryColor()
        /**
         * Fixed at 96 whatever the theme holds; nothing here reads it from settingsManager.
         */
        fun pictureSize() = 96
        fun pictureHash() = ""
    }

    val theme = Theme()
    fun regionalSettings() = settingsManager.getRegionalSettings()
    /**
     * Returns the same value as regionalSettings; the workout editor and the reorder preview call
     * it by this name.
     */
    fun getRegionalConfiguration() = regionalSettings()
    /**
     * Wraps the IANA id of the center's time zone in TimeZoneData; the center is read afresh on
     * each call.
     */
    fun getTimeZone() = TimeZoneData(settingsManager.getCenter().timeZoneByIana.id)
}

/** The day the training tab shows (selected) and today, both yyyy-MM-dd. */
class CalendarRepository {
    class SelectedDay(val date: String)

    /**
     * LocalDate.toString gives the ISO yyyy-MM-dd form; the value is taken once, at construction,
     * and nothing in this class moves it on when the day changes.
     */
    @JvmField val currentDay = MutableLiveData(LocalDate.now().toString())
    /**
     * Starts at today but is separate from currentDay; only select changes it, and getSelectedDay
     * wraps the current value in a new SelectedDay each time.
     */
    private var selected = LocalDate.now().toString()

    fun getSelectedDay() = SelectedDay(selected)
    /**
     * Stores the string as given, with no format check, and triggers no reload; the sessions view
     * model's load must run afterwards to show the new day.
     */
    fun select(date: String) {
        selected = date
    }
}

/** The training tab: the selected day's sessions. */
class SessionsTrainingViewModel(
    private val repository: TrainingRepository,
    @JvmField val calendarRepository: CalendarRepository,
    @JvmField val preferenceStore: PreferenceStore
) : ViewModel() {
    /** The day's sessions, null when they could not be had. */
    val sessions = MutableLiveData<SessionResume?>()

    /**
     * The day is read when load is called, not when the result arrives; if two loads overlap,
     * whichever finishes last sets sessions.
     */
    fun load() {
        viewModelScope.launch { sessions.value = repository.getSessions(calendarRepository.getSelectedDay().date).dataOrNull() }
    }
}

/** The past sessions of one exercise. */
class HistoricalSessionsViewModel(private val repository: TrainingRepository, @JvmField val settings: TrainingSettings) : ViewModel() {
    val sessions = MutableLiveData<HistoricalSessionsList?>()

    fun load(exercise: Exercise) {
        // The history is fetched by the exercise's idExerciseDetail.
        viewModelScope.launch { sessions.value = repository.getHistory(exercise.idExerciseDetail).dataOrNull() }
    }
}

/** The add-or-replace steps: the elements under a filter, then saving the one chosen. */
class AddOrReplaceViewModel(private val trainingRepository: TrainingRepository, preferences: SharedPreferences) : ViewModel() {
    /** The filter type the member last used, kept between visits. */
    class FilterPreferences(private val store: SharedPreferences) {
        /**
         * Seeded from SharedPreferences, falling back to filter type 1 when none was ever stored.
         */
        @JvmField val preferences = MutableLiveData(store.getInt(KEY_FILTER, 1))
        fun set(filterType: Int) {
            // apply writes to disk in the background, so the LiveData below is updated at once,
            // before the write lands.
            store.edit().putInt(KEY_FILTER, filterType).apply()
            preferences.value = filterType
        }
    }

    @JvmField val repository = FilterPreferences(preferences)
    val elements = MutableLiveData<ElementsToAddOrReplace?>()

    /** Whether the chosen element was saved, null when the server could not be reached. */
    val saved = MutableLiveData<Boolean?>()

    fun load(filterType: Int, subFilterId: Int = -1) {
        // The filter is stored before the fetch starts, so it is kept even when getElements fails;
        // a call with filterType 3 and no sub-filter sends 3 and -1.
        repository.set(filterType)
        viewModelScope.launch { elements.value = trainingRepository.getElements(filterType, subFilterId).dataOrNull() }
    }

    /** Adds [element] to the session, or puts it in place of the data's exercise. */
    fun save(data: AddOrReplaceBasicData, element: Element, series: String) {
        viewModelScope.launch {
            // A null exercise means adding: the element goes into the given workout header and
            // part, with null as the fourth argument; otherwise the data's exercise is replaced.
            val result = if (data.exercise == null) trainingRepository.addExercise(data.idWorkoutHeader, data.idPartWorkout, element, null, series)
            else trainingRepository.replaceExercise(data.exercise, element, series)
            // Three outcomes: Success gives true; an HttpException, where the server answered with
            // an error status, gives false; any other throwable, such as a network IOException,
            // gives null.
            saved.value = when (result) {
                is Resource.Success -> true
                is Resource.Error -> if (result.throwable is retrofit2.HttpException) false else null
            }
        }
    }

    companion object {
        const val KEY_FILTER = "training_elements_filter"
    }
}

/** Logs a sport activity in the calendar; the details step's text is kept in [details]. */
class ActivityLogsViewModel(private val repository: TrainingRepository) : ViewModel() {
    /**
     * Starts empty; the details step edits it, and save reads it with orEmpty so that a null
     * becomes an empty string.
     */
    val details = MutableLiveData("")
    val saved = MutableLiveData<Boolean>()

    fun save(activity: String, minutes: Int) {
        viewModelScope.launch {
            // The date is today at the moment of saving, not the calendar's selected day; every
            // non-Success result becomes false.
            saved.value = repository.logActivity(activity, minutes, details.value.orEmpty(), LocalDate.now().toString()) is Resource.Success
        }
    }
}

/** An exercise's details: the execution and observation picked, and saving them. */
class ExerciseDetailsViewModel(private val repository: TrainingRepository) : ViewModel() {
    /**
     * observation and execution hold the screen's picks; save does not read them but takes its
     * values as arguments.
     */
    val observation = MutableLiveData<String?>()
    val execution = MutableLiveData<Int?>()
    val saved = MutableLiveData<Boolean?>()

    fun save(exercise: Exercise, execution: String?, observations: List<String?>) {
        // saved becomes true only on Success; any error gives false, never null, though the type
        // allows it.
        viewModelScope.launch { saved.value = repository.saveDetails(exercise, execution, observations) is Resource.Success }
    }
}

/** The self-training catalogue, a routine of it and taking that routine. */
class ObsaLinViewModel(private val repository: TrainingRepository) : ViewModel() {
    /** Holds the routine chosen. */
    class State {
        @JvmField val data = MutableLiveData<Template?>()
    }

    @JvmField val state = State()
    val catalogue = MutableLiveData<ObsaLinModel?>()
    val routine = MutableLiveData<RoutineSession?>()
    val assigned = MutableLiveData<Boolean>()

    fun loadCatalogue() {
        viewModelScope.launch { catalogue.value = repository.getCatalogue().dataOrNull() }
    }

    /** Filters the catalogue: routines of objective [id] (-1 for all) whose title holds [search], accents aside. */
    fun filter(id: Int, search: String): List<Pair<Template, com.zalnerix.common.entities.api.obsalin.Objective>> =
        catalogue.value?.rows.orEmpty().filter { id == -1 || it.first.idObjective == id }.flatMap { (objective, templates) ->
            templates.filter { normalize(it.description.orEmpty()).contains(normalize(search), ignoreCase = true) }.map { it to objective }
        }

    fun loadRoutine(template: Template) {
        // The template is stored before the fetch, so assign can use it while the routine is still
        // loading or after the fetch failed.
        state.data.value = template
        viewModelScope.launch { routine.value = repository.getRoutine(template.idTemplate).dataOrNull() }
    }

    fun assign() {
        // With no routine chosen, assign returns at once and assigned keeps its previous value.
        val template = state.data.value ?: return
        viewModelScope.launch { assigned.value = repository.assignRoutine(template.idTemplate) is Resource.Success }
    }
}
