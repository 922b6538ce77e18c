/*
 * Builds the Compose screens that book, create and see one workout around a shared WorkoutEditor.
 * The editor collects the view model's workout, loading, saved and failed flows. It draws the
 * workout's items as block rows, exercise rows and super-serie cards, and turns their taps and
 * menus into the callbacks each screen passes; Save is always added to the screen's actions. Each
 * screen's content function wires those callbacks to activity result launchers, some held by its
 * activity and some remembered here, whose results go to CallbackDispatcher, ScreenCallback or
 * WorkoutResultCallback under a numeric case. Before a replace, or an add into a super-serie, is
 * launched, the chosen exercise and super-serie are stored on the activity.
 */
package com.zalnerix.workout.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.workout.ui.seriesSummary
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.IntentCompat
import androidx.navigation.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.StateFlow
import app.workout.ui.ExerciseItem
import app.workout.ui.NoOpAction
import app.workout.ui.ParameterActionRow
import app.zalnerix.callbacks2.CallbackDispatcher
import app.zalnerix.callbacks2.ScreenCallback
import app.zalnerix.callbacks2.WorkoutResultCallback
import base.BaseActivity
import com.journeyapps.barcodescanner.ScanOptions
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.api.workout.toBlockDetail
import com.zalnerix.common.entities.api.workout.toItems
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutBlockItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import com.zalnerix.commonfunctions.composable.ThemeWrapper
import com.zalnerix.training.viewmodel.TrainingSettings
import components.LoadingIndicator
import components.Separator
import components.Toolbar
import components.ToolbarModel
import fs.SeeWorkoutViewModel
import fs.WorkoutEditViewModel
import nr.BookingWorkoutArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf
import reorder.ReorderAdapter
import workoutcards.SuperSetCard
import workoutcards.SuperSetExerciseRow

/*
 * The screens of one workout (create, booking, see) share one editor; each joins its own launchers
 * and dispatcher cases to the editor's actions.
 */

/** Picks an exercise from the catalogue (AddOrReplaceWorkoutExercisesActivity); null when none was. */
class PickExerciseContract : ActivityResultContract<Unit?, WorkoutExerciseItem?>() {
    /**
     * The input is ignored, so callers launch with Unit; the picker is always opened with no
     * extras.
     */
    override fun createIntent(context: Context, input: Unit?) = Intent(context, AddOrReplaceWorkoutExercisesActivity::class.java)

    /**
     * Only a RESULT_OK result that carries an intent is read; a cancelled pick, a missing intent
     * or a missing EXERCISE_SELECTED_KEY extra all give null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) = intent?.takeIf { resultCode == Activity.RESULT_OK }
        ?.let { IntentCompat.getParcelableExtra(it, "EXERCISE_SELECTED_KEY", WorkoutExerciseItem::class.java) }
}

/** The workout screen of [workout] (its "workout" argument), for booking or seeing it. */
fun workoutIntent(context: Context, screen: Class<out Activity>, workout: WorkoutDataDto) =
    Intent(context, screen).putExtra("workout", workout)

/** The theme's colour, which the workout rows are drawn in. */
fun workoutColor(activity: Activity) = Color(activity.get<TrainingSettings>().theme.mainColor())

/** A tap on [content] (given the way to open the menu) opens a menu of [actions] (label, action). */
@Composable
fun ActionsMenu(actions: List<Pair<Int, () -> Unit>>, content: @Composable (open: () -> Unit) -> Unit) {
    // The menu starts closed and its state survives recomposition; content opens it and a dismiss
    // closes it.
    var open by remember { mutableStateOf(false) }
    Box {
        content { open = true }
        // Choosing an item closes the menu before running its action; with an empty actions list
        // the menu opens with no items.
        DropdownMenu(expanded = open, onDismissRequest = { open = false }) {
            actions.forEach { (label, action) ->
                DropdownMenuItem(onClick = { open = false; action() }) { Text(stringResource(label)) }
            }
        }
    }
}

/**
 * A workout's blocks, exercises and super-series under its name, with the screen's [actions]
 * beside Save. An exercise opens ([onOpen]) on a tap and offers replace ([onReplace]) and clone
 * load ([onCloneLoad]) in its menu; a super-serie offers adding to it ([onAddToSuperSerie]) and the
 * reorder preview ([onReorder]). Saving hands the saved workout back (WORKOUT_SCREEN).
 */
@Composable
fun WorkoutEditor(
    activity: ComponentActivity,
    viewModel: WorkoutEditViewModel,
    actions: List<Pair<Int, () -> Unit>>,
    onAddToSuperSerie: (WorkoutSuperSerieItem) -> Unit,
    onReplace: ((WorkoutExerciseItem, WorkoutSuperSerieItem?) -> Unit)? = null,
    onOpen: ((WorkoutExerciseItem) -> Unit)? = null,
    onCloneLoad: ((WorkoutExerciseItem) -> Unit)? = null,
    onReorder: ((WorkoutSuperSerieItem) -> Unit)? = null
) {
    // Each flow is collected as Compose state, so a new workout, loading flag, saved value or
    // failure recomposes the editor.
    val workout by viewModel.workout.collectAsState()
    val loading by viewModel.isLoading.collectAsState()
    val saved by viewModel.saved.collectAsState()
    val failed by viewModel.failed.collectAsState()
    // The regional configuration comes from Koin's TrainingSettings and is passed to seriesSummary
    // for every exercise row.
    val settings = activity.get<TrainingSettings>().getRegionalConfiguration()
    val color = workoutColor(activity)
    // Runs each time saved changes. A non-null value is set as the activity's result under
    // WORKOUT_SCREEN, but the activity is not finished here, so the result is delivered only when
    // the screen closes.
    LaunchedEffect(saved) { saved?.let { activity.setResult(Activity.RESULT_OK, Intent().putExtra("WORKOUT_SCREEN", it)) } }
    // Keyed on failed, so the toast shows when it turns true and not again until it has gone false
    // and back to true.
    LaunchedEffect(failed) { if (failed) Toast.makeText(activity, R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show() }
    Column {
        // A null workout name gives an empty title; the toolbar's back arrow finishes the
        // activity.
        Toolbar(ToolbarModel(workout.name.orEmpty(), true, activity::finish, colorResource(R.color.white)))
        // Save is always appended after the screen's own actions: booking shows add, scan, see
        // workout, save; see shows book, save.
        Row(modifier = Modifier.horizontalScroll(rememberScrollState())) {
            (actions + (R.string.btn_save to viewModel::save)).forEach { (label, action) ->
                TextButton(onClick = action) { Text(stringResource(label)) }
            }
        }
        // The indicator is drawn above the list, which stays visible while loading.
        if (loading) LoadingIndicator(color.toArgb().toLong())
        LazyColumn {
            // toItems flattens the workout into a mixed list of block, exercise and super-serie
            // items, rebuilt on every recomposition.
            items(workout.toItems()) { item ->
                val modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp)
                // Blocks are disabled rows with a no-op menu. An exercise's menu lists only the
                // callbacks given, so booking offers clone load, see offers replace and create
                // offers both; with none, the menu is empty. A super-serie always offers adding
                // and, on booking only, reorder. A missing thumbnail falls back to the nofoto
                // drawable.
                when (item) {
                    is WorkoutBlockItem -> ParameterActionRow.showActionRow(
                        modifier = modifier, color = color, enabled = false, onClickMenuActions = NoOpAction, name = item.name.orEmpty()
                    )
                    is WorkoutExerciseItem -> ActionsMenu(
                        listOfNotNull(
                            onReplace?.let { R.string.btn_replace to { it(item, null) } },
                            onCloneLoad?.let { R.string.btn_clone_load to { it(item) } }
                        )
                    ) { open ->
                        ExerciseItem(
                            modifier = modifier, color = color, photo = item.imageThumbnail ?: R.drawable.nofoto,
                            name = item.title.orEmpty(), specifications = seriesSummary(item, settings), isActive = false, showMenu = false,
                            isChecked = false, state = item.state, onClick = onOpen?.let { { it(item) } }, onClickMenuActions = open
                        )
                    }
                    is WorkoutSuperSerieItem -> ActionsMenu(
                        listOfNotNull(
                            R.string.btn_add_exercise to { onAddToSuperSerie(item) },
                            onReorder?.let { R.string.txt_reorder to { it(item) } }
                        )
                    ) { open ->
                        SuperSetCard(
                            modifier = modifier, color = color, localNavigationOption = open, selectionMode = open,
                            superSetTitle = item.name.orEmpty(), sets = item.numberOfSeries, minutes = item.restTime,
                            size = item.exercises.size, canChange = true, changeVideoFragment = false
                        ) {
                            // Each exercise of the super-serie gets a row whose tap asks to
                            // replace it within that super-serie; when onReplace is null the tap
                            // does nothing.
                            item.exercises.forEach { exercise ->
                                SuperSetExerciseRow(
                                    color = color, photoUrl = exercise.imageThumbnail.orEmpty(), name = exercise.title.orEmpty(),
                                    valuesRow = seriesSummary(exercise, settings), isSuperExercise = true, isReorderable = false,
                                    hasVideo = false, hasFormula = false, state = exercise.state, showAdd = false,
                                    localNavigationOption = { onReplace?.invoke(exercise, item) }
                                )
                                // The separator follows every row, the last one included.
                                Separator()
                            }
                        }
                    }
                }
            }
        }
    }
}

/** The exercise picker, for a pick whose result comes back as EXERCISE_SELECTED_KEY. */
private fun pickerIntent(context: Context) = Intent(context, AddOrReplaceWorkoutExercisesActivity::class.java)

/** The editable detail of [exercise]. */
private fun detailIntent(context: Context, exercise: WorkoutExerciseItem) =
    Intent(context, DetailExerciseEditableActivity::class.java).putExtra("exercise", exercise)

/** Clone load of [exercise] onto the others of [workout]. */
private fun cloneLoadIntent(context: Context, workout: WorkoutDataDto, exercise: WorkoutExerciseItem) =
    Intent(context, CloneLoadExercisesActivity::class.java)
        .putParcelableArrayListExtra("EXERCISE_LIST", ArrayList(workout.blocks.flatMap { it.details }))
        .putExtra("EXERCISE_SELECTED", exercise.toBlockDetail())

/** The create and booking screens' actions: picking an exercise, scanning a code and seeing the workout, each on its launcher. */
private fun addScanAndSee(
    activity: Activity,
    workout: StateFlow<WorkoutDataDto>,
    pick: ActivityResultLauncher<Intent>,
    scan: ActivityResultLauncher<ScanOptions>,
    see: ActivityResultLauncher<Intent>
) = listOf(
    R.string.btn_add_exercise to { pick.launch(pickerIntent(activity)) },
    R.string.btn_scan to { scan.launch(ScanOptions()) },
    R.string.btn_see_workout to { see.launch(workoutIntent(activity, SeeWorkoutActivity::class.java, workout.value)) }
)

/**
 * Booking a workout: picking an exercise (WRC 1), seeing the workout and taking it back (RD 7),
 * scanning an exercise's code (SC 3); the detail and clone load reload the workout when they change
 * it. The reorder preview hands the super-serie back as it shows it (CD 5).
 */
@Composable
fun BookingWorkoutContent(activity: BookingWorkoutActivity) {
    // Non-null while the reorder preview is shown; it is kept with remember only, so it is lost if
    // the activity is recreated.
    var reordering by remember { mutableStateOf<WorkoutSuperSerieItem?>(null) }
    // While previewing, the preview takes the editor's place entirely and shows the whole current
    // workout, not just the chosen super-serie.
    reordering?.let { superSerie ->
        ReorderPreview(activity, activity.viewModel.workout.collectAsState().value) {
            // Cleared first, so the editor comes back on the next composition whatever the
            // dispatch does.
            reordering = null
            // The preview's result goes through case 5 of a fresh dispatcher, as if a screen had
            // returned RESULT_OK with the super-serie as SUPER_SERIE_ORDERED.
            CallbackDispatcher(5, activity).onActivityResult(
                ActivityResult(Activity.RESULT_OK, Intent().putExtra("SUPER_SERIE_ORDERED", superSerie))
            )
        }
        // Skips the editor below for this composition.
        return
    }
    // The StateFlow itself is kept and read through value only when an action fires, so see and
    // clone load get the latest workout.
    val workout = activity.viewModel.workout
    // No onReplace is passed, so booking's exercises offer only clone load in their menu.
    WorkoutEditor(
        activity, activity.viewModel,
        actions = addScanAndSee(activity, workout, activity.pickExerciseLauncher, activity.scanLauncher, activity.seeWorkoutLauncher),
        onAddToSuperSerie = { activity.selectedSuperSerie = it; activity.pickExerciseLauncher.launch(pickerIntent(activity)) },
        onOpen = { activity.detailLauncher.launch(detailIntent(activity, it)) },
        onCloneLoad = { activity.cloneLoadLauncher.launch(cloneLoadIntent(activity, workout.value, it)) },
        onReorder = { reordering = it }
    )
}

/** The read-only reorder preview of [workout] (ReorderAdapter); back, or its header's arrow, closes it. */
@Composable
private fun ReorderPreview(activity: Activity, workout: WorkoutDataDto, onBack: () -> Unit) {
    val settings = activity.get<TrainingSettings>()
    // While the preview is composed, the system back press calls onBack instead of leaving the
    // screen.
    BackHandler(onBack = onBack)
    // The RecyclerView is built once; update sets a fresh ReorderAdapter on every recomposition
    // with the current items and colour, and onRelease detaches it when the preview leaves.
    AndroidView(
        factory = { RecyclerView(it).apply { layoutManager = LinearLayoutManager(it) } },
        modifier = Modifier.fillMaxSize(),
        update = {
            it.adapter = ReorderAdapter(workout.name.orEmpty(), workout.toItems(), settings.getRegionalConfiguration(), settings.theme.mainColor(), onBack)
        },
        onRelease = { it.adapter = null }
    )
}

/**
 * Creating a workout: picking an exercise (WRC 2), or one to put in another's place (SC 4), seeing
 * the workout and taking it back (CD 6); a scan closes the screen whatever it reads (RD 8). The
 * detail and clone load reload the saved workout.
 */
@Composable
fun CreateWorkoutContent(activity: CreateWorkoutActivity) {
    // Remembered here, not on the activity; PickExerciseContract turns the result into the picked
    // exercise, or null, before ScreenCallback case 4 gets it.
    val replace = rememberLauncherForActivityResult(PickExerciseContract(), ScreenCallback(4, activity)::onActivityResult)
    val workout = activity.viewModel.workout
    // Create passes no onReorder, so its super-series offer only adding.
    WorkoutEditor(
        activity, activity.viewModel,
        actions = addScanAndSee(activity, workout, activity.pickExerciseLauncher, activity.scanLauncher, activity.seeWorkoutLauncher),
        onAddToSuperSerie = { activity.selectedSuperSerie = it; activity.pickExerciseLauncher.launch(pickerIntent(activity)) },
        onReplace = { exercise, superSerie ->
            activity.selectedExercise = exercise
            activity.selectedSuperSerie = superSerie
            replace.launch(Unit)
        },
        onOpen = { activity.detailLauncher.launch(detailIntent(activity, it)) },
        onCloneLoad = { activity.cloneLoadLauncher.launch(cloneLoadIntent(activity, workout.value, it)) }
    )
}

/** Seeing a workout, the one its "workout" argument names, loaded again from the server. */
class SeeWorkoutActivity : BaseActivity() {
    /**
     * Read from the activity intent's extras, so the screen needs the "workout" extra that
     * workoutIntent puts.
     */
    val navArgs: BookingWorkoutArgs by navArgs()
    /**
     * The view model gets the argument's workout as its Koin parameter, on first use of viewModel.
     */
    val viewModel: SeeWorkoutViewModel by viewModel { parametersOf(navArgs.workout) }
    /**
     * Set by SeeWorkoutContent before a replace or an add is launched, so they hold the choice
     * when the result arrives.
     */
    @JvmField var selectedExercise: WorkoutExerciseItem? = null
    @JvmField var selectedSuperSerie: WorkoutSuperSerieItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { ThemeWrapper { SeeWorkoutContent(this) } }
    }
}

/**
 * Seeing a workout: an exercise put in another's place (SC default), one added to a super-serie
 * (WRC 4), and the workout booked and taken back (CD default).
 */
@Composable
fun SeeWorkoutContent(activity: SeeWorkoutActivity) {
    // Replace results reach ScreenCallback case 6 already parsed into the exercise or null.
    val replace = rememberLauncherForActivityResult(PickExerciseContract(), ScreenCallback(6, activity)::onActivityResult)
    // Adding to a super-serie uses the plain contract, so WorkoutResultCallback case 4 gets the
    // raw ActivityResult.
    val add = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult(), WorkoutResultCallback(4, activity)::onActivityResult)
    // Booking's result is handed to case 8 of the dispatcher.
    val book = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackDispatcher(8, activity)::onActivityResult)
    // See passes no onOpen, onCloneLoad or onReorder, so its exercise rows get no tap handler and
    // its super-series offer only adding.
    WorkoutEditor(
        activity, activity.viewModel,
        actions = listOf(
            R.string.btn_book_workout to {
                // The workout is read at tap time, so booking starts from the version the editor
                // last showed.
                book.launch(workoutIntent(activity, BookingWorkoutActivity::class.java, activity.viewModel.workout.value))
            }
        ),
        onAddToSuperSerie = { activity.selectedSuperSerie = it; add.launch(pickerIntent(activity)) },
        onReplace = { exercise, superSerie ->
            activity.selectedExercise = exercise
            activity.selectedSuperSerie = superSerie
            replace.launch(Unit)
        }
    )
}
