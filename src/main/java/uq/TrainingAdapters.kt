/*
 * RecyclerView adapters for a training session: the day's sessions, a session's exercises with
 * done marks and edit buttons, an exercise's past sessions, and the elements offered when adding
 * or replacing an exercise. Rows are built in code with textRow and buttonRow rather than
 * inflated. Taps go out to listeners or to the AddOrReplaceExerciseFragment. Only
 * WorkoutExerciseAdapter keeps state of its own, keyed by exercise detail id.
 */
package uq

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.zalnerix.callbacks2.ClickActions
import app.zalnerix.callbacks2.HistoricalSessionListener
import ar.ExerciseDetailsHolder
import ar.ExerciseEditHolder
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.historical.HistoricalSessionsList
import com.zalnerix.common.entities.api.training.series.EditSerieData
import com.zalnerix.common.entities.api.training.sessions.MemberWorkoutResume
import com.zalnerix.common.entities.api.training.workout.Execution
import com.zalnerix.common.entities.api.training.workout.RoutineSession
import com.zalnerix.common.entities.uimodel.training.Element
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace
import com.zalnerix.training.trainingsession.fragment.ExerciseRuteContainer
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceExerciseFragment
import com.zalnerix.training.trainingsession.fragment.ValidateExercisesResult
import java.text.SimpleDateFormat
import java.util.Locale
import training.callbacks.ExerciseEditorListener
import zq.SeriesRecyclerHolder

/** A row of one text, padded, the width of the list. */
fun textRow(context: Context) = TextView(context).apply {
    setPadding(32, 24, 32, 24)
    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}

/** A horizontal row of buttons, one per text; each runs its action. */
fun buttonRow(context: Context, vararg buttons: Pair<Int, View.OnClickListener>) = LinearLayout(context).apply {
    // The LinearLayout's default orientation is horizontal, so the buttons sit side by side in
    // argument order; each Int is a string resource id.
    buttons.forEach { (text, action) -> addView(Button(context).apply { setText(text); setOnClickListener(action) }) }
}

class TextHolder(val text: TextView) : RecyclerView.ViewHolder(text)

/**
 * The day's sessions. A session of today opens to be done, one of another day to see its exercises.
 */
class SessionsAdapter(
    private val resume: MemberWorkoutResume,
    val sessions: List<RoutineSession>,
    private val listener: Listener,
    private val selectedDay: String,
    private val currentDay: String?
) : RecyclerView.Adapter<TextHolder>() {
    fun interface Listener {
        fun onSessionSelected(session: RoutineSession, today: Boolean)
    }

    override fun getItemCount() = sessions.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TextHolder(textRow(parent.context))
    override fun onBindViewHolder(holder: TextHolder, position: Int) {
        val session = sessions[position]
        val context = holder.text.context
        holder.text.text = context.getString(
            if (session.validated) R.string.txt_session_row_done else R.string.txt_session_row,
            session.numberSession, session.name, resume.countValidatedSessions, resume.countTotalSessions
        )
        // selectedDay is never null, so a null currentDay never matches it and every session then
        // opens to be viewed.
        holder.text.setOnClickListener { listener.onSessionSelected(session, selectedDay == currentDay) }
    }
}

/**
 * A workout session's exercises, each marked done or not by the member, with a last row to add one.
 * The member's own exercises have their edit actions; the others tell that they may not be edited.
 */
class WorkoutExerciseAdapter(private val listener: ExerciseEditorListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val exercises = mutableListOf<Exercise>()
    /**
     * Ids of exercises marked done, kept by id rather than position, so a mark follows its
     * exercise through setExercise and survives submitList for ids still present.
     */
    private val done = mutableSetOf<Int>()
    /**
     * Detail text shown under an exercise, by id; an id with no entry shows none.
     */
    private val details = mutableMapOf<Int, String>()

    fun submitList(list: List<Exercise>) {
        exercises.clear()
        exercises += list
        notifyDataSetChanged()
    }

    fun addExercise(exercise: Exercise) {
        exercises += exercise
        // The new exercise takes the add row's old position, exercises.size - 1 after the append,
        // and the add row moves down one.
        notifyItemInserted(exercises.size - 1)
    }

    /** Puts the exercise in place of the one with its id. */
    fun setExercise(exercise: Exercise) {
        // Only the first exercise with the id is replaced; with no match nothing changes and no
        // row is redrawn.
        val index = exercises.indexOfFirst { it.idExerciseDetail == exercise.idExerciseDetail }
        if (index >= 0) {
            exercises[index] = exercise
            notifyItemChanged(index)
        }
    }

    fun loadExerciseSuccess(position: Int) {
        // getOrNull makes an out-of-range position leave done as it is; the redraw is still asked
        // for.
        exercises.getOrNull(position)?.let { done += it.idExerciseDetail }
        notifyItemChanged(position)
    }

    fun loadExerciseError(position: Int) {
        exercises.getOrNull(position)?.let { done -= it.idExerciseDetail }
        notifyItemChanged(position)
    }

    fun collapseExerciseDetails(position: Int) {
        exercises.getOrNull(position)?.let { details -= it.idExerciseDetail }
        notifyItemChanged(position)
    }

    fun updateDetailsRute(exerciseRute: ExerciseRuteContainer, positionExercise: Int) {
        // The text is stored by the container's exercise id, but the redraw uses positionExercise,
        // so both must name the same row for the text to show at once.
        details[exerciseRute.exercise.idExerciseDetail] = exerciseRute.rute.description
        notifyItemChanged(positionExercise)
    }

    fun updateDetailsRuteError(positionExercise: Int) = collapseExerciseDetails(positionExercise)

    /** Success when every exercise is done; both carry the exercises done. */
    fun validateExercises(): ValidateExercisesResult {
        // filter keeps display order. Example: three exercises with the first and third done give
        // Error holding those two; all three done give Success holding all three. An empty list
        // gives Success with an empty list.
        val list = ArrayList(exercises.filter { it.idExerciseDetail in done })
        return if (list.size == exercises.size) ValidateExercisesResult.Success(list) else ValidateExercisesResult.Error(list)
    }

    /**
     * A new list, so later changes to the adapter leave the caller's copy as it is, though the
     * Exercise objects are shared.
     */
    fun getAllExecutions() = ArrayList(exercises)

    /**
     * One more than the exercises for the add row, so an empty session still shows its add button.
     */
    override fun getItemCount() = exercises.size + 1
    /**
     * 2 is the add row, 1 an editable exercise, 0 one that is not; the add-row test must come
     * first, since exercises[position] would throw there.
     */
    override fun getItemViewType(position: Int) = when {
        position == exercises.size -> 2
        exercises[position].isEditable -> 1
        else -> 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val row = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // Only type 0 gets ExerciseDetailsHolder; editable rows and the add row share
        // ExerciseEditHolder, and all wrap an empty row that onBindViewHolder fills.
        return if (viewType == 0) ExerciseDetailsHolder(row) else ExerciseEditHolder(row)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = holder.itemView as LinearLayout
        // A recycled row still holds the views it showed last, so they are removed before it is
        // rebuilt.
        row.removeAllViews()
        val context = row.context
        // The add button's tap goes to onExerciseListCleared when the list is empty or holds an
        // editable exercise, and to ClickActions(5, listener) otherwise, e.g. for two exercises
        // neither editable.
        if (position == exercises.size) {
            // Adding to a session that holds none of the member's own exercises is not allowed.
            row.addView(buttonRow(context, R.string.btn_add_exercise to
                if (exercises.any { it.isEditable } || exercises.isEmpty()) View.OnClickListener { listener.onExerciseListCleared() }
                else ClickActions(5, listener)))
            return
        }
        val exercise = exercises[position]
        row.addView(textRow(context).apply {
            val mark = if (exercise.idExerciseDetail in done) "✓ " else ""
            // Example with a done exercise that has a detail: "✓ Squat · 3x10", a line break, then
            // the detail.
            text = mark + exercise.exercise + " · " + exercise.series + details[exercise.idExerciseDetail]?.let { "\n$it" }.orEmpty()
            setOnClickListener { listener.onExerciseSelected(exercise) }
        })
        val toggle = View.OnClickListener {
            // remove returns false when the id was absent, so one tap flips the mark either way.
            if (!done.remove(exercise.idExerciseDetail)) done += exercise.idExerciseDetail
            // bindingAdapterPosition rather than the bound position, since the row may have moved
            // since this listener was made.
            notifyItemChanged(holder.bindingAdapterPosition)
        }
        // For editable exercises the series button opens editSeries and hands the result to
        // onExerciseUpdated; the row itself changes only when setExercise is later called with it.
        row.addView(
            if (exercise.isEditable) buttonRow(context,
                R.string.btn_done to toggle,
                R.string.btn_series to View.OnClickListener { editSeries(context, exercise, listener::onExerciseUpdated) },
                R.string.btn_replace to View.OnClickListener { listener.onExerciseDeleted(exercise) },
                R.string.btn_repeat to View.OnClickListener { listener.onExerciseReplaced(exercise) },
                R.string.btn_move to View.OnClickListener { listener.onExerciseMoved(exercise) })
            else buttonRow(context, R.string.btn_done to toggle, R.string.btn_series to ClickActions(4, listener))
        )
    }
}

/** Asks for the exercise's new series and hands on the exercise with them. */
fun editSeries(context: Context, exercise: Exercise, onSaved: (Exercise) -> Unit) {
    val input = android.widget.EditText(context).apply { id = R.id.series_input; setText(exercise.series) }
    // Save passes a copy with only series replaced, leaving the given exercise as it was; Cancel
    // just closes the dialog without calling onSaved.
    android.app.AlertDialog.Builder(context).setTitle(exercise.exercise).setView(input)
        .setPositiveButton(R.string.btn_save) { _, _ -> onSaved(exercise.copy(series = input.text.toString())) }
        .setNegativeButton(R.string.btn_text_cancel, null).show()
}

/** The past sessions of one exercise: date (in the regional format) and what was done. */
class HistoricalSessionsAdapter(
    private val context: Context,
    private val sessions: HistoricalSessionsList,
    private val settings: RegionalConfigurationDataSettings,
    private val exercise: Exercise,
    private val listener: HistoricalSessionListener,
    private val timeZone: TimeZoneData,
    private val displayMode: Int
) : RecyclerView.Adapter<TextHolder>() {
    override fun getItemCount() = sessions.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TextHolder(textRow(context))
    override fun onBindViewHolder(holder: TextHolder, position: Int) {
        val session = sessions[position]
        // The date is read as yyyy-MM-dd in the root locale and written with the regional
        // settings.date pattern; if the pattern or the date fails, or parse gives null, the row
        // shows session.date as it came.
        val date = runCatching {
            SimpleDateFormat(settings.date, Locale.getDefault()).format(SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(session.date)!!)
        }.getOrDefault(session.date)
        // displayMode 1 puts the date before the series; any other value shows the series alone.
        holder.text.text = if (displayMode == 1) "$date · ${session.series}" else session.series
        holder.text.setOnClickListener { listener.onSessionSelected(session) }
    }
}

/** What the exercise's details edit: the executions offered, what is done, the serie in hand. */
class SeriesEditState(@JvmField val executions: Array<Execution>) {
    /** The execution picked. */
    class ExerciseDoneInfo {
        var execution: String? = null
    }

    @JvmField val exerciseDoneInfo = ExerciseDoneInfo()
    @JvmField var editSerieData: EditSerieData? = null
    @JvmField var holder: SeriesRecyclerHolder? = null
}

/**
 * The elements of a flat filter; a tap opens the element's detail step. The list is read from the
 * screen's view model, so a refresh shows what it holds now.
 */
class ElementListAdapter(
    private val navigation: Int,
    private val elements: ElementsToAddOrReplace,
    private val fragmentManager: FragmentManager,
    private val fragment: AddOrReplaceExerciseFragment,
    private val safeNavigation: Int
) : RecyclerView.Adapter<TextHolder>() {
    @JvmField var listener: ar.SelectionListener? = null
    /**
     * A getter, so each read takes the view model's current list and falls back to the
     * constructor's list only when the view model holds none.
     */
    private val items get() = fragment.viewModel.elements.value?.elements ?: elements.elements

    fun getSelectedCount() = 0

    /**
     * Plus one for the header at position 0, so three elements give four rows, row 1 showing
     * element 0.
     */
    override fun getItemCount() = items.size + 1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TextHolder(textRow(parent.context))
    override fun onBindViewHolder(holder: TextHolder, position: Int) {
        // Position 0 tells what is being done, add (navigation 0) or replace.
        if (position == 0) {
            holder.text.setText(if (navigation == 0) R.string.txt_add_exercise else R.string.txt_replace_exercise)
            // Clears a listener a recycled element row may still carry.
            holder.text.setOnClickListener(null)
            return
        }
        val element = items[position - 1]
        holder.text.text = element.name
        holder.text.setOnClickListener { fragment.onElementSelected(element) }
    }
}

/** The elements of a grouped filter, under a header per group. */
class ElementGroupAdapter(
    private val navigation: Int,
    private val elements: ElementsToAddOrReplace,
    private val fragmentManager: FragmentManager,
    private val fragment: AddOrReplaceExerciseFragment,
    private val safeNavigation: Int
) : RecyclerView.Adapter<TextHolder>() {
    @JvmField var listener: ar.SelectionListener? = null
    /**
     * Rebuilt on each read; groupBy keeps the order groups first appear and the element order
     * within each. Example: A in g1, B in g2, C in g1 gives g1, A, C, g2, B.
     */
    private val rows: List<Any>
        get() = (fragment.viewModel.elements.value?.elements ?: elements.elements).groupBy { it.group }
            .flatMap { (group, list) -> listOf<Any>(group) + list }

    fun isSelectionEmpty() = true

    override fun getItemCount() = rows.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TextHolder(textRow(parent.context))
    override fun onBindViewHolder(holder: TextHolder, position: Int) {
        when (val row = rows[position]) {
            is Element -> {
                holder.text.text = row.name
                // The typeface is set on both branches because holders move between header and
                // element rows; without it a recycled header would leave an element bold.
                holder.text.setTypeface(null, android.graphics.Typeface.NORMAL)
                holder.text.setOnClickListener { fragment.onElementSelected(row) }
            }
            else -> {
                holder.text.text = row.toString()
                holder.text.setTypeface(null, android.graphics.Typeface.BOLD)
                holder.text.setOnClickListener(null)
            }
        }
    }
}
