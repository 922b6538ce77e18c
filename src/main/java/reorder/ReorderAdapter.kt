/*
 * Shows a read-only list of workout items in a RecyclerView, below one header row. Position 0 is
 * always the header, which holds a top bar with a back action and the supplied text. Every later
 * position maps to items[position - 1]. onCreateViewHolder inflates a layout for each view type
 * and gives the holder the values it needs. onBindViewHolder then fills that holder's ComposeView
 * with content picked by the item's subtype: a block row, an exercise card or a superset card.
 * Every click callback given to these composables is a shared no-op object, so the rows react to
 * no taps.
 */
package reorder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import app.workout.ui.seriesSummary
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutBlockItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import components.AlertComposables
import components.TopBarParams
import components.Separator
import databinding.ItemHeaderReorderableBinding
import theme.titleTextStyle
import viewbinding.ItemWorkoutBinding
import workoutcards.ExerciseCard
import app.workout.ui.ParameterActionRow
import workoutcards.SuperSetCard
import workoutcards.SuperSetExerciseRow

/**
 * The header text and onBack go to the header holder, settings and mainColor go to each item
 * holder, and items supplies both the row count and the bound data.
 */
class ReorderAdapter(
    private val text: String,
    private val items: List<WorkoutItem>,
    private val settings: RegionalConfigurationDataSettings,
    private val mainColor: Int,
    private val onBack: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val initialItems: List<WorkoutItem> = items

    /**
     * Adds one row for the header, so an empty items list still gives a count of 1 and shows only
     * the header.
     */
    override fun getItemCount() = items.size + 1

    /**
     * View type 0 marks the header and 1 marks every workout item. onCreateViewHolder branches on
     * this value to choose the layout.
     */
    override fun getItemViewType(position: Int) = if (position == 0) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            val view = inflater.inflate(R.layout.item_header_reorderable, parent, false)
            // Finds the ComposeView inside the inflated header layout. If it is absent, this fails
            // at once with the resource name instead of failing later when the view is used.
            val composeView = ViewBindings.findChildViewById(view, R.id.item_header_reorderable) as ComposeView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.item_header_reorderable)
                )
            // The holder captures the header text and back callback here, and onBindViewHolder
            // reads them back from the holder.
            HeaderViewHolder(
                ItemHeaderReorderableBinding(2, composeView, view as LinearLayout),
                text,
                onBack,
            )
        } else {
            val view = inflater.inflate(R.layout.item_workout, parent, false)
            // Same lookup for the item layout, keyed on the item_exercise id.
            val composeView = ViewBindings.findChildViewById(view, R.id.item_exercise) as ComposeView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.item_exercise)
                )
            // The regional settings and main color travel with the holder, so binding reads them
            // from it.
            ExerciseViewHolder(
                ItemWorkoutBinding(2, composeView, view as LinearLayout),
                settings,
                mainColor,
            )
        }
    }

    /**
     * Dispatches on the holder's class rather than on the view type. The two agree because
     * onCreateViewHolder builds one holder class per type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            // setContent replaces whatever a recycled holder showed before, so a header bound
            // again does not stack its content.
            holder.binding.composeView.setContent {
                Column {
                    // The title comes from a string resource, and the back arrow calls the
                    // holder's onBack.
                    AlertComposables.TopBar(
                        params = TopBarParams(
                            title = stringResource(R.string.txt_reorder),
                            showIconBack = true,
                            onBackPressed = holder.onBack,
                            backgroundColor = colorResource(R.color.white),
                        ),
                    )
                    Text(
                        text = holder.text,
                        modifier = Modifier.padding(
                            start = 16.dp,
                            top = 36.dp,
                            end = 16.dp,
                            bottom = 32.dp,
                        ),
                        style = titleTextStyle(),
                    )
                }
            }
        } else if (holder is ExerciseViewHolder) {
            // Subtracts 1 because the header takes position 0, so position 1 shows items[0] and
            // the last position shows items[items.size - 1].
            when (val item = items[position - 1]) {
                is WorkoutBlockItem -> {
                    holder.binding.composeView.setContent {
                        // A block is drawn as a collapsed action row whose menu callback does
                        // nothing. A null name is shown as empty text.
                        ParameterActionRow.showActionRow(
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                            color = Color(holder.mainColor),
                            onClickMenuActions = NoOpCallback, // Non clickable
                            name = item.name.orEmpty(),
                            isCollapsed = true,
                        )
                    }
                }

                is WorkoutExerciseItem -> {
                    holder.binding.composeView.setContent {
                        // When the thumbnail is null the card uses a fixed placeholder image. Its
                        // values row comes from seriesSummary using the holder's regional
                        // settings. The card is marked reorderable, but its gestures layer is
                        // hidden.
                        ExerciseCard(
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                            color = Color(holder.mainColor),
                            thumbnailUrl = item.imageThumbnail
                                ?: "https://images.example/tasks/no-photo.jpg",
                            title = item.title.orEmpty(),
                            valuesRow = seriesSummary(item, holder.settings),
                            localNavigationOption = NoOpExerciseCallback, // Non clickable
                            isReorderable = true,
                            showGesturesLayer = false,
                        )
                    }
                }

                is WorkoutSuperSerieItem -> {
                    holder.binding.composeView.setContent {
                        // The sets, rest time and exercise count come from the item. size equals
                        // the number of rows that blockElement draws, because both use
                        // item.exercises.
                        SuperSetCard(
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                            color = Color(holder.mainColor),
                            localNavigationOption = NoOpSupersetCallback, // Non clickable
                            selectionMode = NoOpSupersetItemCallback, // Non clickable
                            superSetTitle = item.name.orEmpty(),
                            sets = item.numberOfSeries,
                            minutes = item.restTime,
                            size = item.exercises.size,
                            canChange = true,
                            changeVideoFragment = false,
                            blockElement = {
                                item.exercises.forEach { exercise ->
                                    SuperSetExerciseRow(
                                        color = Color(holder.mainColor),
                                        photoUrl = exercise.imageThumbnail
                                            ?: "https://images.example/tasks/no-photo.jpg",
                                        name = exercise.title.orEmpty(),
                                        valuesRow = seriesSummary(exercise, holder.settings),
                                        isSuperExercise = true,
                                        isReorderable = false,
                                        hasVideo = false,
                                        hasFormula = false,
                                        state = exercise.state,
                                        showAdd = false,
                                        localNavigationOption = NoOpSeriesCallback, // Non clickable
                                    )
                                    // Placed inside the loop, so a separator follows every
                                    // exercise row, including the last one.
                                    Separator()
                                }
                            },
                        )
                    }
                }
            }
        }
    }

    /**
     * Holds the header binding with the text and back callback that were fixed when the adapter
     * was built.
     */
    private class HeaderViewHolder(
        val binding: ItemHeaderReorderableBinding,
        val text: String,
        val onBack: () -> Unit,
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Holds the item binding. settings feeds seriesSummary, and mainColor is an ARGB Int that is
     * wrapped in a Compose Color for every card and row.
     */
    private class ExerciseViewHolder(
        val binding: ItemWorkoutBinding,
        val settings: RegionalConfigurationDataSettings,
        val mainColor: Int,
    ) : RecyclerView.ViewHolder(binding.root)
}
