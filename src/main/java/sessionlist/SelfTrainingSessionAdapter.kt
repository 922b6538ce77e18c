/*
 * Lists a routine session as one title row followed by one clickable text row per exercise.
 */
package sessionlist

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalnerix.common.entities.api.obsalin.Template
import com.zalnerix.common.entities.api.training.workout.RoutineSession
import obsalin.SessionItemClickListener
import uq.TextHolder
import uq.textRow

/** A self-training routine: its title, then its session's exercises. */
class SelfTrainingSessionAdapter(
    private val listener: SessionItemClickListener,
    private val session: RoutineSession,
    private val template: Template?
) : RecyclerView.Adapter<TextHolder>() {
    /**
     * One extra row holds the title, so three exercises give four rows and an empty session shows
     * just the title.
     */
    override fun getItemCount() = session.exercises.size + 1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TextHolder(textRow(parent.context))
    override fun onBindViewHolder(holder: TextHolder, position: Int) {
        if (position == 0) {
            holder.text.text = template?.description ?: session.name
            return
        }
        // Positions shift by one past the title, so position 3 shows exercises[2].
        val exercise = session.exercises[position - 1]
        holder.text.text = exercise.exercise + " · " + exercise.series
        holder.text.setOnClickListener { listener.onExerciseSelected(exercise) }
    }
}
