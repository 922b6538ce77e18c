/*
 * Compose cards for an exercise list, built from ExerciseItem and SeriesRow. Each card fixes most
 * of their parameters, so exercises are never shown active, checked or with their menu, and one
 * navigation lambda handles both a tap and the menu action. A super-serie card draws its header
 * band and then the exercise rows given to it as content.
 */
package workoutcards

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Card
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.constraintlayout.compose.ConstraintLayout
import app.workout.ui.ExerciseItem
import app.workout.ui.SeriesRow
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise

/**
 * An exercise of a workout: its photo, name and series. A reorderable card shows the handle that
 * moves it instead of its actions; the option runs on a tap and from its menu. The gestures layer of
 * a drag is not drawn: no screen here drags.
 */
@Composable
fun ExerciseCard(
    modifier: Modifier = Modifier,
    color: Color,
    thumbnailUrl: String,
    title: String,
    valuesRow: String,
    localNavigationOption: () -> Unit,
    isReorderable: Boolean,
    showGesturesLayer: Boolean
) {
    Card(modifier = modifier) {
        // Whatever the exercise, its state is always PENDING here; without reordering no trailing
        // icon is given.
        ExerciseItem(
            color = color,
            photo = thumbnailUrl,
            name = title,
            specifications = valuesRow,
            hideActions = isReorderable,
            isActive = false,
            showMenu = false,
            isChecked = false,
            state = StateExercise.PENDING,
            trailingIcon = if (isReorderable) rememberVectorPainter(Icons.Filled.Menu) else null,
            onClick = localNavigationOption,
            onClickMenuActions = localNavigationOption
        )
    }
}

/**
 * A super-serie: its name, laps and rest above its exercises ([blockElement]). One that can change
 * offers its option on the edit icon; one that cannot is picked whole ([selectionMode]). No video
 * is shown beside it here.
 */
@Composable
fun SuperSetCard(
    modifier: Modifier = Modifier,
    color: Color,
    localNavigationOption: () -> Unit,
    selectionMode: () -> Unit,
    superSetTitle: String,
    sets: Int,
    minutes: Int,
    size: Int,
    canChange: Boolean,
    changeVideoFragment: Boolean,
    blockElement: @Composable () -> Unit
) {
    Card(modifier = modifier) {
        ConstraintLayout {
            // isStart and isEnd both follow !canChange, and isEnabled follows canChange, so one
            // flag switches all three. The band's tap always calls selectionMode and the row's tap
            // calls localNavigationOption. A title "Legs" with size 4 reads "Legs (4)"; 0 sets
            // mean no laps, and 2 minutes go through as 120 seconds.
            SeriesRow(
                isStart = !canChange,
                isEnd = !canChange,
                cornerRadius = 0f,
                onBandClick = selectionMode,
                content = { Column { blockElement() } },
                text = "$superSetTitle ($size)",
                isLoading = false,
                placeholderColor = color,
                isTinted = false,
                isEnabled = canChange,
                onClick = localNavigationOption,
                hasLaps = sets > 0,
                lapCount = sets,
                durationSeconds = minutes * 60
            )
        }
    }
}

/** An exercise inside a [SuperSetCard]; the option runs on a tap and from its menu. Video, formula and add marks are not drawn. */
@Composable
fun SuperSetExerciseRow(
    color: Color,
    photoUrl: String,
    name: String,
    valuesRow: String,
    isSuperExercise: Boolean,
    isReorderable: Boolean,
    hasVideo: Boolean,
    hasFormula: Boolean,
    state: StateExercise,
    showAdd: Boolean,
    localNavigationOption: () -> Unit
) {
    // Unlike ExerciseCard, it passes the row's own state through and no trailing icon, so a
    // reorderable row hides its actions without showing a handle.
    ExerciseItem(
        color = color,
        photo = photoUrl,
        name = name,
        specifications = valuesRow,
        hideActions = isReorderable,
        isActive = false,
        showMenu = false,
        isChecked = false,
        state = state,
        onClick = localNavigationOption,
        onClickMenuActions = localNavigationOption
    )
}
