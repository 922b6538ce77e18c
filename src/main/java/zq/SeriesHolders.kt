/*
 * Serie rows in a RecyclerView that show an end icon when the serie has an observation; both
 * subclasses only inherit this.
 */
package zq

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.fit.tgcustom.R

/** A serie row of the exercise's details; it marks whether the serie has an observation. */
open class SeriesRecyclerHolder(val text: TextView) : RecyclerView.ViewHolder(text) {
    fun showObservation(hasObservation: Boolean) {
        // A 0 resource leaves that side empty, so only the end side ever gets a drawable, and a
        // false flag clears it.
        text.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (hasObservation) R.drawable.ic_observation else 0, 0)
    }
}

/** A serie row whose remove action runs ClickActions 2. */
class WorkoutDetailsHolder(text: TextView) : SeriesRecyclerHolder(text)

/** A serie row whose delete action runs ClickActions 3. */
class SeriesDetailsHolder(text: TextView) : SeriesRecyclerHolder(text)
