/*
 * Declares the view bindings of the workout, training-tab, exercise-history and add-or-replace
 * screens, plus a text view that also serves as an empty-state message. Each abstract binding
 * resolves its views once, by id from the root, while it is constructed. Each companion's inflate
 * turns the layout into its generated subclass through DataBindingUtil. The workout binding also
 * holds the finish button's two colours and pushes each one into the button as it is set.
 */
package nq

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.proyecto.fit.tgcustom.R
import com.zalnerix.calendaritem.WeekSelector
import trainingbinding.SnackbarTrainingProgressBinding

/** A title that shows a message in place of a list, and hides while there is none. */
class TitleStateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    /**
     * Setting null hides the view and clears its text. Any non-null string, even an empty one,
     * shows it.
     */
    var message: String? = null
        set(value) {
            field = value
            text = value
            isVisible = value != null
        }
}

/** Base of the workout session's binding (fragment_workout). */
abstract class WorkoutBinding(component: Any?, root: View) : ViewDataBinding(component, root, 0) {
    /**
     * requireViewById throws IllegalArgumentException when an id is absent, so a layout that lacks
     * any of these views fails at construction rather than on first use.
     */
    @JvmField val contentLayout: View = root.requireViewById(R.id.content_layout)
    @JvmField val TSVTitle: TitleStateView = root.requireViewById(R.id.tsv_title)
    @JvmField val recyclerWorkoutDetails: RecyclerView = root.requireViewById(R.id.recycler_workout_details)
    @JvmField val ShimmerWorkout: View = root.requireViewById(R.id.shimmer_workout)
    @JvmField val buttonFinishWorkout: Button = root.requireViewById(R.id.button_finish_workout)
    @JvmField val swipeRefreshLayout: SwipeRefreshLayout = root.requireViewById(R.id.swipe_refresh_layout)

    /** The palette colour of the finish bar, which the refresh spinner takes too. */
    var setupContainerColor: Int = 0
        set(value) {
            // The field is stored before the button is painted, so colorAccent reads the same
            // value the button shows.
            field = value
            buttonFinishWorkout.setBackgroundColor(value)
        }
    var setupTextColor: Int = 0
        set(value) {
            field = value
            buttonFinishWorkout.setTextColor(value)
        }
    /**
     * Has no storage of its own, so it is 0 until setupContainerColor is first set.
     */
    val colorAccent get() = setupContainerColor

    /** Shows or hides the bottom bar with the finish action. */
    fun visibleAppbarPointsAndWeight(visible: Boolean) {
        // isVisible = false makes the button GONE rather than INVISIBLE, so it gives up its space
        // in the layout.
        buttonFinishWorkout.isVisible = visible
    }

    companion object {
        /**
         * Inflates with no parent and attachToRoot false, so the caller must add root itself. The
         * result is cast to this base, which fails if the layout's generated binding does not
         * extend it.
         */
        @JvmStatic fun inflate(inflater: LayoutInflater): WorkoutBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_workout, null, false)
    }
}

/** Base of the training tab's binding (fragment_sessions_training). */
abstract class SessionsTrainingBinding(component: Any?, root: View) : ViewDataBinding(component, root, 0) {
    @JvmField val weekSelector: WeekSelector = root.requireViewById(R.id.week_selector)
    @JvmField val loadingView: View = root.requireViewById(R.id.loading_view)
    @JvmField val swipeRefresh: SwipeRefreshLayout = root.requireViewById(R.id.swipe_refresh)
    @JvmField val recyclerTrainingSessions: RecyclerView = root.requireViewById(R.id.recycler_training_sessions)
    /**
     * bind returns null when the view is not the root of a data-binding layout. The !! turns that
     * into a NullPointerException at construction.
     */
    @JvmField val snackbarTrainingProgress: SnackbarTrainingProgressBinding =
        DataBindingUtil.bind(root.requireViewById(R.id.snackbar_training_progress))!!
    /**
     * These two are found by searching the whole tree from root, which returns the first view with
     * each id, not through snackbarTrainingProgress.
     */
    @JvmField val progressText: TextView = root.requireViewById(R.id.tv_training_progress)
    @JvmField val closeProgress: View = root.requireViewById(R.id.btn_close_training_progress)

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater): SessionsTrainingBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_sessions_training, null, false)
    }
}

/** Base of the exercise history's binding (fragment_historical_sessions). */
abstract class HistoricalSessionsBinding(component: Any?, root: View) : ViewDataBinding(component, root, 0) {
    @JvmField val loadingView: View = root.requireViewById(R.id.loading_view)
    @JvmField val sessionsList: RecyclerView = root.requireViewById(R.id.sessions_list)
    @JvmField val emptyView: View = root.requireViewById(R.id.empty_view)
    @JvmField val exerciseNameText: TextView = root.requireViewById(R.id.exercise_name_text)

    /** How the rows show the series: 0 as sent, 1 with the day's date first. */
    @JvmField var displayMode = 1

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater): HistoricalSessionsBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_historical_sessions, null, false)
    }
}

/** Base of the add-or-replace list's binding (fragment_add_or_replace_exercise). */
abstract class AddOrReplaceExerciseBinding(component: Any?, root: View) : ViewDataBinding(component, root, 0) {
    @JvmField val filters: android.widget.LinearLayout = root.requireViewById(R.id.filters)
    @JvmField val recyclerView: RecyclerView = root.requireViewById(R.id.recycler_view)
    @JvmField val progressLoading: View = root.requireViewById(R.id.progress_loading)

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater): AddOrReplaceExerciseBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_add_or_replace_exercise, null, false)
    }
}
