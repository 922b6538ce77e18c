/*
 * An exercise's details screen keeps its own editable list of series, filled once from the
 * arguments or parsed from the exercise's series text, and shows it in an inner adapter. Tapping a
 * row first records its index in current, then opens a sheet for its note; a long press does the
 * same before ClickActions. The SerieEditorListener callbacks then change the series at current
 * and tell the adapter. Saving sends the chosen execution and each series' observation, in order,
 * to the view model.
 */
package com.zalnerix.training.trainingsession.fragment.workoutdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.zalnerix.callbacks.ResultDispatcher
import app.zalnerix.callbacks2.CallbackDispatcher
import app.zalnerix.callbacks2.ClickActions
import app.zalnerix.callbacks2.ScreenCallback
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.training.series.EditSerie
import com.zalnerix.common.entities.api.training.series.EditSerieData
import com.zalnerix.common.entities.uimodel.training.WorkoutDetailsData
import com.zalnerix.training.viewmodel.ExerciseDetailsViewModel
import ni.LoadingDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import training.callbacks.SerieEditorListener
import uq.SeriesEditState
import uq.buttonRow
import yq.WorkoutDetailsSheet
import zq.SeriesDetailsHolder
import zq.SeriesRecyclerHolder
import zq.WorkoutDetailsHolder

/**
 * An exercise's details: the execution picked, its series with their observations, its history;
 * saving sends them and goes back.
 */
class WorkoutDetailsFragment : Fragment(), SerieEditorListener {
    /** The details' arguments; [items] are the series already edited. */
    class Args(@JvmField val data: WorkoutDetailsData) {
        /**
         * Copied once when Args is built; args makes a new one on each read, from
         * "workoutDetailsData".
         */
        @JvmField val items: Array<EditSerie> = data.items.toTypedArray()
    }

    @JvmField var loadingUtil: LoadingDialog? = null
    @JvmField var seriesEditState: SeriesEditState? = null
    val viewModel: ExerciseDetailsViewModel by viewModel()
    val args get() = Args(BundleCompat.getParcelable(requireArguments(), "workoutDetailsData", WorkoutDetailsData::class.java)!!)
    /**
     * A field of the fragment, not of the view, so it outlives a view rebuilt after going back.
     */
    private val series = mutableListOf<EditSerie>()
    /**
     * Index of the row last tapped; every edit and removal goes by it.
     */
    private var current = 0
    private lateinit var list: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_workout_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val data = args.data
        loadingUtil = LoadingDialog(childFragmentManager, requireContext().getColor(R.color.custom_color_default))
        // Filled only when empty, so edits survive a new view; given items come first, else the
        // series text is parsed.
        if (series.isEmpty()) series += data.items.ifEmpty { seriesOf(data.exercise.series) }
        view.requireViewById<TextView>(R.id.exercise_name).text = data.titleScreen + "\n" + data.exercise.exercise
        val executionText = view.requireViewById<TextView>(R.id.execution_text)
        // Kept in seriesEditState too, so row taps can give it the holder and series being edited.
        val state = SeriesEditState(data.executions.toTypedArray()).also { seriesEditState = it }
        executionText.setOnClickListener {
            // Options are execution id to name with nothing preselected; the chosen id becomes the
            // view model's execution.
            sheet(data.executions.map { it.id to it.name }, null) { value: Any? -> viewModel.execution.value = value as Int? }
        }
        list = view.requireViewById(R.id.series_list)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = SeriesAdapter(data.isEditable)
        (view as LinearLayout).addView(buttonRow(requireContext(), R.string.btn_history to View.OnClickListener {
            findNavController().navigate(R.id.action_to_historical_sessions, bundleOf("exercise" to data.exercise))
        }), 1)
        view.requireViewById<View>(R.id.save_button).setOnClickListener {
            loadingUtil?.show()
            // Observations go in list order, one per series, null where there is none.
            viewModel.save(data.exercise, state.exerciseDoneInfo.execution, series.map { it.observation })
        }
        viewModel.execution.observe(viewLifecycleOwner) {
            // The dispatcher gets the value before the text is read from state.
            CallbackDispatcher(4, this).onChanged(it)
            executionText.text = state.exerciseDoneInfo.execution
        }
        viewModel.observation.observe(viewLifecycleOwner, ScreenCallback(1, this))
        viewModel.saved.observe(viewLifecycleOwner, ResultDispatcher(6, this))
    }

    /** "3 x 12" gives three series of twelve. */
    private fun seriesOf(text: String) = Regex("(\\d+)\\s*x\\s*(\\d+)").find(text)?.destructured
        ?.let { (count, reps) -> (1..count.toInt()).map { EditSerie(it, reps.toInt()) } }.orEmpty()

    private fun sheet(options: List<Pair<Any?, String>>, initial: Any?, onSelected: (Any?) -> Unit) = WorkoutDetailsSheet().apply {
        this.options = options
        initialValue = initial
        listener = yq.SelectionListener(onSelected)
    }.show(childFragmentManager, "SHEET")

    private inner class SeriesAdapter(private val editable: Boolean) : RecyclerView.Adapter<SeriesRecyclerHolder>() {
        override fun getItemCount() = series.size
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            uq.textRow(parent.context).let { if (editable) SeriesDetailsHolder(it) else WorkoutDetailsHolder(it) }

        override fun onBindViewHolder(holder: SeriesRecyclerHolder, position: Int) {
            val serie = series[position]
            holder.text.text = getString(R.string.txt_serie_row, serie.numberSerie, serie.repetitions)
            holder.showObservation(serie.observation != null)
            holder.text.setOnClickListener {
                // bindingAdapterPosition rather than the bound position, since rows move after
                // inserts and removals.
                onSerieIndexChanged(holder.bindingAdapterPosition)
                seriesEditState?.holder = holder
                // A cleared note arrives as null and is sent as "", which onSerieNoteChanged turns
                // back into null.
                sheet(emptyList(), serie.observation) { onSerieNoteChanged(it as String? ?: "") }
            }
            holder.text.setOnLongClickListener {
                onSerieIndexChanged(holder.bindingAdapterPosition)
                // The first argument differs for editable and read-only lists.
                ClickActions(if (editable) 3 else 2, this@WorkoutDetailsFragment).onClick(it)
                true
            }
        }
    }

    override fun onSerieIndexChanged(index: Int) {
        current = index
        // An index with no series, such as NO_POSITION, gives null editSerieData.
        seriesEditState?.editSerieData = series.getOrNull(index)?.let(::EditSerieData)
    }

    override fun onSerieNoteChanged(note: String) {
        viewModel.observation.value = note.ifEmpty { null }
    }

    override fun onSerieEdited(serie: EditSerie) = onSerieChanged(serie)

    override fun onSerieChanged(serie: EditSerie) {
        // Replaces the series at current, so onSerieIndexChanged must have run for that row first.
        series[current] = serie
        list.adapter?.notifyItemChanged(current)
    }

    override fun onSerieAdd() = onSerieRepeated(series.last())

    override fun onSerieRepeated(serie: EditSerie) {
        // The copy is numbered after the last one and starts with no note: with three series it
        // becomes number 4 at index 3.
        series += serie.copy(numberSerie = series.size + 1, observation = null)
        list.adapter?.notifyItemInserted(series.size - 1)
    }

    override fun onSerieRemoved() {
        // Later series keep their numberSerie values.
        series.removeAt(current)
        list.adapter?.notifyItemRemoved(current)
    }

    override fun onSerieDeleteRequested() = onSerieRemoved()
}
