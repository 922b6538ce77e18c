/*
 * Holds the exercise list's two row types, which keep only their view, and the callback through
 * which the element lists report whether their selection is empty.
 */
package ar

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of an exercise the member may not edit; its edit action tells so (ClickActions 4). */
class ExerciseDetailsHolder(view: View) : RecyclerView.ViewHolder(view)

/** A row of an exercise the member may edit, or the row that adds one. */
class ExerciseEditHolder(view: View) : RecyclerView.ViewHolder(view)

/** Told whether anything is selected on the element lists. */
interface SelectionListener {
    fun setEmpty(empty: Boolean)
    fun refresh()
}
