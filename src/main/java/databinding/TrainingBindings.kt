/*
 * Declares base bindings for four training screens. Each one finds its views with requireViewById
 * while it is being constructed, so a layout that lacks one of the ids throws
 * IllegalArgumentException before the binding exists. Each companion inflate goes through
 * DataBindingUtil, which builds the generated subclass for the layout. It inflates without a
 * parent, so the caller adds the returned root wherever the screen needs it.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.fit.tgcustom.R

/** Base of the activity-log screen's binding (fragment_register_sport_activity_in_calendar). */
abstract class ActivityLogsBinding(component: Any?, root: View) : ViewDataBinding(component, root, 0) {
    @JvmField val activityInput: EditText = root.requireViewById(R.id.activity_input)
    @JvmField val minutesInput: EditText = root.requireViewById(R.id.minutes_input)
    @JvmField val detailsText: TextView = root.requireViewById(R.id.details_text)
    @JvmField val saveButton: Button = root.requireViewById(R.id.save_button)
    @JvmField val progressLoading: View = root.requireViewById(R.id.progress_loading)

    companion object {
        // @JvmStatic lets Java call ActivityLogsBinding.inflate without going through Companion;
        // with no parent, the root has no layout parameters until it is added to one.
        @JvmStatic fun inflate(inflater: LayoutInflater): ActivityLogsBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_register_sport_activity_in_calendar, null, false)
    }
}

/** Base of the activity-log details step's binding (fragment_type_register_sport_activity). */
abstract class ActivityLogsDetailsBinding(component: Any?, root: View) : ViewDataBinding(component, root, 0) {
    @JvmField val textInput: EditText = root.requireViewById(R.id.text_input)
    @JvmField val doneButton: Button = root.requireViewById(R.id.done_button)

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater): ActivityLogsDetailsBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_type_register_sport_activity, null, false)
    }
}

/**
 * Base of the bindings of the add-or-replace detail steps, for an exercise
 * (fragment_add_or_replace_exercise_detail) or a sport activity (fragment_add_or_replace_sport_activity).
 */
abstract class AddOrReplaceBinding(component: Any?, root: View) : ViewDataBinding(component, root, 0) {
    @JvmField val elementName: TextView = root.requireViewById(R.id.element_name)
    @JvmField val seriesInput: EditText = root.requireViewById(R.id.series_input)
    @JvmField val saveButton: Button = root.requireViewById(R.id.save_button)
    @JvmField val progressLoading: View = root.requireViewById(R.id.progress_loading)

    companion object {
        // The layout must contain all four ids, and its generated binding must be a subclass of
        // this type; otherwise inflate fails with a ClassCastException.
        @JvmStatic fun inflate(inflater: LayoutInflater, layout: Int): AddOrReplaceBinding =
            DataBindingUtil.inflate(inflater, layout, null, false)
    }
}

/** Base of a self-training routine's binding (fragment_self_training_content_list). */
abstract class SelfTrainingSessionBinding(component: Any?, root: View) : ViewDataBinding(component, root, 0) {
    @JvmField val progressLoading: View = root.requireViewById(R.id.progress_loading)
    /**
     * requireViewById casts to the field's type without checking, so a view of another class under
     * this id fails with ClassCastException.
     */
    @JvmField val recyclerObsaLinContent: RecyclerView = root.requireViewById(R.id.recycler_obsa_lin_content)
    @JvmField val layoutButtonAssignRoutine: View = root.requireViewById(R.id.layout_button_assign_routine)
    @JvmField val buttonAssignRoutine: Button = root.requireViewById(R.id.button_assign_routine)

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater): SelfTrainingSessionBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_self_training_content_list, null, false)
    }
}
