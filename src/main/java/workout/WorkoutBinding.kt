/*
 * A hand-written data binding for the calendar exercise list that looks up its four views once, at
 * construction, and carries two settings the list's rows read.
 */
package workout

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.proyecto.fit.tgcustom.R

/** Binding of fragment_calendar_exercise_list, a session's exercises as the calendar lists them. */
class WorkoutBinding(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * requireViewById throws if the layout lacks the id, so a missing view fails at inflate time,
     * not on first use.
     */
    @JvmField val rvExerciseList: RecyclerView = root.requireViewById(R.id.rv_exercise_list)
    @JvmField val pbLoadingLayout: View = root.requireViewById(R.id.pb_loading_layout)
    @JvmField val vEmptyList: View = root.requireViewById(R.id.v_empty_list)
    @JvmField val swLoadItems: SwipeRefreshLayout = root.requireViewById(R.id.sw_load_items)

    /** The theme colour, which the rows take for their actions. */
    var mainColor = 0

    /** The size, in pixels, of the members' pictures on the rows. */
    var picturePainter = 0

    companion object {
        /**
         * Inflated with no parent, so the root's layout parameters are not applied until it is
         * attached.
         */
        @JvmStatic fun inflate(inflater: LayoutInflater) =
            WorkoutBinding(inflater.inflate(R.layout.fragment_calendar_exercise_list, null, false))
    }
}
