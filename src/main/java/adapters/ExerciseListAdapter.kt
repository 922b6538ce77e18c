/*
 * Builds a session's exercise list as plain view rows: position 0 is the header, and each later
 * position holds one exercise with its action buttons. Every bind rebuilds the row's children, and
 * every tap goes to the Listener. Edit actions run only for editable exercises; for the others,
 * the buttons report onNotEditablePressed.
 */
package adapters

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.training.Exercise
import headers.SessionHeaderData
import uq.buttonRow
import uq.editSeries
import uq.textRow

/**
 * A calendar session's exercises under its header (title, subtitle and labels, back and add). The
 * member's own exercises have their edit actions; the others tell that they may not be edited.
 */
class ExerciseListAdapter(
    private val isPortrait: Boolean,
    private val headerViewData: SessionHeaderData,
    private val exerciseList: ArrayList<Exercise>,
    private val listener: Listener,
    private val regionalConfig: RegionalConfigurationDataSettings,
    private val isUsernameVisible: Boolean,
    private val isUserImageVisible: Boolean,
    private val mainColor: Int,
    private val pictureSize: Int,
    private val pictureHash: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callbacks for the header buttons, for a tap on an exercise's text and for its four row
     * actions; the series action reports its result through onExerciseUpdated.
     */
    interface Listener {
        fun onBackPressed()
        fun onAddExercise()
        fun onExerciseSelected(exercise: Exercise)
        fun onNotEditablePressed()
        fun onExerciseDeleted(exercise: Exercise)
        fun onExerciseReplaced(exercise: Exercise)
        fun onExerciseMoved(exercise: Exercise)
        fun onExerciseUpdated(exercise: Exercise)
    }

    class Holder(view: LinearLayout) : RecyclerView.ViewHolder(view)

    /**
     * One more than the exercises, for the header row, so an empty list still shows the header
     * with back and add.
     */
    override fun getItemCount() = exerciseList.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = holder.itemView as LinearLayout
        val context = row.context
        // Rows are recycled between header and exercise positions, so the old children are dropped
        // before new ones are added.
        row.removeAllViews()
        if (position == 0) {
            row.addView(textRow(context).apply {
                // Null header parts are skipped, so no blank line appears; a title and a secondary
                // label alone give two lines.
                text = listOfNotNull(headerViewData.title, headerViewData.subtitle, headerViewData.primaryLabel, headerViewData.secondaryLabel)
                    .joinToString("\n")
            })
            row.addView(buttonRow(context, R.string.btn_back to View.OnClickListener { listener.onBackPressed() },
                R.string.btn_add_exercise to View.OnClickListener { listener.onAddExercise() }))
            return
        }
        // Minus one because the header takes position 0, so position 1 shows the first exercise.
        val exercise = exerciseList[position - 1]
        row.addView(textRow(context).apply {
            text = exercise.exercise + " · " + exercise.series
            setOnClickListener { listener.onExerciseSelected(exercise) }
        })
        val notEditable = View.OnClickListener { listener.onNotEditablePressed() }
        // Chooses the click for each action: for an editable exercise the given action runs on it,
        // otherwise every button shares the not-editable handler.
        fun action(run: (Exercise) -> Unit) = if (exercise.isEditable) View.OnClickListener { run(exercise) } else notEditable
        row.addView(buttonRow(context,
            R.string.btn_series to action { editSeries(context, it, listener::onExerciseUpdated) },
            R.string.btn_replace to action(listener::onExerciseReplaced),
            R.string.btn_move to action(listener::onExerciseMoved),
            R.string.btn_delete to action(listener::onExerciseDeleted)))
    }
}
