/*
 * Activities and their Compose screens for a session photo, for an exercise's editable series and
 * for the member's own workout list, plus two result contracts and a filter dialog. Each activity
 * builds its view model lazily through ViewModelLazy over its own store and factory. Each
 * registers its result launchers as fields, so they exist before the activity starts, and sets a
 * composable that reads the view model's state flows. Results of launched screens go to callback
 * objects built from the activity and a number; the composables only launch requests and draw from
 * the flows.
 */
package com.zalnerix.workout.activities

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.AlertDialog
import androidx.compose.material.Checkbox
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import app.zalnerix.callbacks.ResultDispatcher
import app.workout.ui.ParameterActionRow
import app.workout.ui.serieValues
import app.zalnerix.callbacks2.CallbackDispatcher
import app.zalnerix.callbacks2.ScreenCallback
import app.zalnerix.callbacks2.WorkoutResultCallback
import base.BaseActivity
import bj.UriAction
import bs.PhotoActions
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.uimodel.workout.FiltersSelected
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.commonfunctions.composable.OnLifecycleEvent
import com.zalnerix.commonfunctions.composable.ThemeWrapper
import com.zalnerix.training.viewmodel.TrainingSettings
import components.Toolbar
import components.ToolbarModel
import fs.DetailExerciseViewModel
import fs.PhotoViewModel
import fs.SelfAssignedWorkoutViewModel
import ni.getExtra
import org.koin.android.ext.android.get
import util.PermissionState

/** A picture from the gallery; null when none was picked. */
private class PickPhotoContract : ActivityResultContract<Int, Uri?>() {
    override fun createIntent(context: Context, input: Int) = Intent(Intent.ACTION_PICK).setType("image/*")
    /**
     * A result code other than RESULT_OK, or a result without data, gives null; backing out of the
     * gallery, for example, yields null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) = intent?.data.takeIf { resultCode == Activity.RESULT_OK }
}

/** The photo just taken, opened in the system's editor: the edited photo, or CLOSE_VIEW when the editor was left. */
private class EditPhotoContract : ActivityResultContract<UriAction, Uri?>() {
    /**
     * Holds the uri from the latest createIntent so that parseResult can fall back on it. The
     * contract instance lives as long as its launcher, so each launch overwrites it.
     */
    private var photo: Uri? = null

    override fun createIntent(context: Context, input: UriAction): Intent {
        photo = input.uri
        // The read and write grants let the editor open the photo and save over it.
        return Intent(Intent.ACTION_EDIT).setDataAndType(input.uri, "image/*")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    }

    /**
     * An OK result without data answers the uri that was sent. Any other result code answers the
     * CLOSE_VIEW marker uri, never null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) =
        if (resultCode == Activity.RESULT_OK) intent?.data ?: photo else Uri.parse("CLOSE_VIEW")
}

/**
 * A session photo, taken with the camera or picked from the gallery once the member allows it
 * (RD default); a photo taken opens in the editor (CD 7) and the one that comes back is uploaded
 * (SC 5), as is a picked one.
 */
class SaveWorkoutSessionActivity : BaseActivity() {
    /**
     * The view model is created on the first .value and scoped to this activity's view model
     * store, so it outlives a rotation.
     */
    @JvmField val photoViewModel = ViewModelLazy(PhotoViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory })
    /**
     * Each button sets this just before the permission request. It is lateinit, so reading it
     * before any button is tapped throws.
     */
    lateinit var photoActions: PhotoActions
    @JvmField var photoUri: Uri? = null
    /**
     * All launchers are registered as fields during construction, because
     * registerForActivityResult must be called before the activity is started.
     */
    @JvmField val permissionsLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), ResultDispatcher(9, this)::onActivityResult)
    /**
     * TakePicture writes into the uri it is launched with and answers only a Boolean, never the
     * uri.
     */
    @JvmField val takePictureLauncher: ActivityResultLauncher<Uri> = registerForActivityResult(ActivityResultContracts.TakePicture(), CallbackDispatcher(7, this)::onActivityResult)
    /**
     * Picking and editing both register a ScreenCallback with the same number, so their two uri
     * results share one handler.
     */
    @JvmField val pickImageLauncher: ActivityResultLauncher<Int> = registerForActivityResult(PickPhotoContract(), ScreenCallback(5, this)::onActivityResult)
    @JvmField val editPhotoLauncher: ActivityResultLauncher<UriAction> = registerForActivityResult(EditPhotoContract(), ScreenCallback(5, this)::onActivityResult)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { ThemeWrapper { SaveWorkoutSessionContent(this) } }
    }
}

@Composable
fun SaveWorkoutSessionContent(activity: SaveWorkoutSessionActivity) {
    // value creates or fetches the activity's view model; collectAsState redraws the screen on
    // each new permission state and upload flag.
    val viewModel = activity.photoViewModel.value
    val permission by viewModel.permissionState.collectAsState()
    val uploaded by viewModel.uploaded.collectAsState()
    // From API 33, reading images needs READ_MEDIA_IMAGES; before that, READ_EXTERNAL_STORAGE
    // covers them.
    val pictures = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
    Column {
        Toolbar(ToolbarModel(stringResource(R.string.txt_session_photo), true, activity::finish, colorResource(R.color.white)))
        // Each button stores its action first, then asks for camera and picture permissions
        // together whichever action it is. The permission result therefore arrives with the action
        // already set.
        listOf(R.string.btn_take_photo to PhotoActions.TakePhotoAction, R.string.btn_pick_photo to PhotoActions.PickImageAction).forEach { (label, action) ->
            TextButton(onClick = {
                activity.photoActions = action
                activity.permissionsLauncher.launch(arrayOf(Manifest.permission.CAMERA, pictures))
            }) { Text(stringResource(label)) }
        }
        if (permission != PermissionState.PERMISSIONS_NOT_CONSULTED) Text(stringResource(R.string.txt_permissions_revoked))
        if (uploaded) Text(stringResource(R.string.txt_photo_uploaded))
    }
}

/**
 * One exercise's series ("exercise"); a serie's edit clones another's values onto it (CloneSeries),
 * which is saved on the server (WRC 3). Once one is, the screen ends with RESULT_OK so that the
 * workout that opened it loads again.
 */
class DetailExerciseEditableActivity : BaseActivity() {
    @JvmField val viewModelLazy = ViewModelLazy(DetailExerciseViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory })
    /**
     * Registered at construction like every launcher; the CloneSeries result goes to the callback,
     * not to this screen's code.
     */
    val cloneLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), WorkoutResultCallback(3, this)::onActivityResult)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra falls back to an empty WorkoutExerciseItem, so the screen opens instead
        // of failing.
        val exercise = intent.getExtra<WorkoutExerciseItem>("exercise", WorkoutExerciseItem::class.java) ?: WorkoutExerciseItem()
        // Series are seeded only on a fresh start. After a re-creation the view model keeps its
        // own list, which may hold edits the intent does not.
        if (savedInstanceState == null) viewModelLazy.value.series.value = exercise.series
        setContent { ThemeWrapper { DetailExerciseEditableContent(this, exercise.title.orEmpty()) } }
    }
}

@Composable
fun DetailExerciseEditableContent(activity: DetailExerciseEditableActivity, title: String) {
    val viewModel = activity.viewModelLazy.value
    val series by viewModel.series.collectAsState()
    val updated by viewModel.updated.collectAsState()
    // When updated turns true, RESULT_OK is set but the screen stays open; the result reaches the
    // caller whenever the member leaves. The effect restarts on every change of updated, and a
    // false value does nothing.
    LaunchedEffect(updated) { if (updated) activity.setResult(Activity.RESULT_OK) }
    val settings = activity.get<TrainingSettings>().getRegionalConfiguration()
    val color = workoutColor(activity)
    Column {
        Toolbar(ToolbarModel(title, true, activity::finish, colorResource(R.color.white)))
        // Each row launches CloneSeries with a copy of the whole current list and its own serie as
        // the selection. That screen leaves the selection out of its choices.
        series.forEach { serie ->
            val edit = {
                activity.cloneLauncher.launch(
                    Intent(activity, CloneSeriesActivity::class.java)
                        .putParcelableArrayListExtra("EXERCISE_LIST", ArrayList(series)).putExtra("EXERCISE_SELECTED", serie)
                )
            }
            ParameterActionRow.showActionRow(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp), color = color, onClickMenuActions = edit,
                onClick = edit, name = stringResource(R.string.txt_serie_values, serie.numberSerie, serieValues(serie, settings))
            )
        }
    }
}

/** The member's own workouts, filtered (WRC default), searched and ordered; one opens seen, and a new one is created. */
class SelfAssignedWorkoutListActivity : BaseActivity() {
    @JvmField val viewModelLazy = ViewModelLazy(SelfAssignedWorkoutViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { ThemeWrapper { SelfAssignedWorkoutListContent(this) } }
    }
}

@Composable
fun SelfAssignedWorkoutListContent(activity: SelfAssignedWorkoutListActivity) {
    val viewModel = activity.viewModelLazy.value
    val workouts by viewModel.workouts.collectAsState()
    // The local copies for display start from the view model, which keeps the current values
    // across re-creation. Each change is written back to the view model before the reload.
    var search by remember { mutableStateOf(viewModel.currentSearch) }
    var order by remember { mutableStateOf(viewModel.currentOrder) }
    // Whether the filter dialog is shown; plain remember, so a re-creation loses it and the dialog
    // closes.
    var filtering by remember { mutableStateOf(false) }
    val color = workoutColor(activity)
    // Reads the view model's fields at call time, not the local state, so the values written just
    // before a call are the ones loaded.
    val load = { viewModel.loadWorkouts(viewModel.filtersSelected, viewModel.currentSearch, viewModel.currentOrder) }
    // Each return to the list loads it again, the first showing included.
    OnLifecycleEvent { if (it == Lifecycle.Event.ON_RESUME) load() }
    Column {
        Toolbar(ToolbarModel(stringResource(R.string.txt_my_workouts), true, activity::finish, colorResource(R.color.white)))
        OutlinedTextField(
            value = search,
            onValueChange = { search = it; viewModel.currentSearch = it; load() },
            modifier = Modifier.padding(horizontal = 16.dp),
            label = { Text(stringResource(R.string.txt_search_workout)) },
            singleLine = true
        )
        Row {
            TextButton(onClick = { filtering = true }) { Text(stringResource(R.string.btn_txt_filter_by)) }
            // The order flips between 0 and 1 (0 becomes 1, 1 becomes 0). 0 is labelled A to Z and
            // any other value Z to A.
            TextButton(onClick = { order = 1 - order; viewModel.currentOrder = order; load() }) {
                Text(stringResource(if (order == 0) R.string.txt_order_az else R.string.txt_order_za))
            }
            // No result is awaited; the reload on ON_RESUME shows the created workout on return.
            TextButton(onClick = { activity.startActivity(Intent(activity, CreateWorkoutActivity::class.java)) }) {
                Text(stringResource(R.string.btn_create_workout))
            }
        }
        LazyColumn {
            // Tap and menu both open the workout, built by workoutIntent, in SeeWorkoutActivity.
            items(workouts) { workout ->
                val see = { activity.startActivity(workoutIntent(activity, SeeWorkoutActivity::class.java, workout)) }
                ParameterActionRow.showActionRow(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp), color = color,
                    onClickMenuActions = see, onClick = see, name = workout.name.orEmpty()
                )
            }
        }
    }
    // Both outcomes close the dialog first, then hand the pair to a WorkoutResultCallback built
    // with 0, just as a launched screen's result would be handed.
    if (filtering) FiltersDialog(viewModel.filtersSelected) {
        filtering = false
        WorkoutResultCallback(0, activity).onActivityResult(it)
    }
}

/** The objectives to filter on; applying answers (true, the objectives ticked), leaving answers (false, [current]). */
@Composable
private fun FiltersDialog(current: FiltersSelected, onResult: (Pair<Boolean, FiltersSelected>) -> Unit) {
    // Ticks start from the current objectives and live only while the dialog is composed, so
    // cancelling discards them.
    val ticked = remember { mutableStateListOf(*current.objectives.toTypedArray()) }
    // A dismissal outside the dialog answers the same as Cancel. Apply answers the ticks sorted,
    // so ticking 4 then 2 gives [2, 4].
    AlertDialog(
        onDismissRequest = { onResult(false to current) },
        title = { Text(stringResource(R.string.btn_txt_filter_by)) },
        text = {
            Column {
                stringArrayResource(R.array.workout_objectives).forEachIndexed { index, name ->
                    val objective = index + 1
                    // A click on the row and a click on the box both go through this one toggle,
                    // so they always agree.
                    val toggle = { if (objective in ticked) ticked.remove(objective) else ticked.add(objective) }
                    Row(modifier = Modifier.clickable { toggle() }) {
                        Checkbox(checked = objective in ticked, onCheckedChange = { toggle() })
                        Text(name, modifier = Modifier.padding(top = 12.dp))
                    }
                }
            }
        },
        confirmButton = {
            TextButton(onClick = { onResult(true to FiltersSelected(ticked.sorted())) }) { Text(stringResource(R.string.txt_apply_selection)) }
        },
        dismissButton = { TextButton(onClick = { onResult(false to current) }) { Text(stringResource(R.string.btn_text_cancel)) } }
    )
}
