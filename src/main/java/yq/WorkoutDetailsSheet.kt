/*
 * A picker sheet and two plain dialogs used by the workout screens. The sheet builds its views in
 * code each time it is created: a text field only when there are no options, one button per
 * option, and a confirm button. Text edits and option taps only replace selection, and the confirm
 * button's click goes to ClickActions with this sheet. The dialogs call their listeners only on a
 * positive answer or a picked item.
 */
package yq

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.dialog.ResultScreenFragment
import app.zalnerix.callbacks2.ClickActions
import com.proyecto.fit.tgcustom.R

/** Told the value picked on a [WorkoutDetailsSheet]. */
fun interface SelectionListener {
    fun onSelected(value: Any?)
}

class SelectionData(@JvmField val selectedValue: Any?)

/**
 * A sheet to pick one of [options] (value and text) or, with none, to write a text; its confirm
 * button reports the pick, or [initialValue] when nothing was picked.
 */
class WorkoutDetailsSheet : DialogFragment() {
    @JvmField var listener: SelectionListener? = null
    @JvmField var selection: SelectionData? = null
    @JvmField var initialValue: Any? = null
    var options: List<Pair<Any?, String>> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            if (options.isEmpty()) {
                addView(EditText(context).apply {
                    id = R.id.sheet_text
                    // A non-String initial value leaves the field empty.
                    setText(initialValue as? String)
                    // Blank text, such as only spaces, is stored as a null selection rather than
                    // an empty string.
                    doAfterTextChanged { selection = SelectionData(it?.toString()?.ifBlank { null }) }
                })
            }
            options.forEach { (value, text) ->
                addView(Button(context).apply {
                    this.text = text
                    // Each tap replaces the selection, so the last option tapped is the one
                    // confirmed.
                    setOnClickListener { selection = SelectionData(value) }
                })
            }
            addView(Button(context).apply {
                id = R.id.sheet_confirm
                setText(R.string.txt_ok)
                setOnClickListener(ClickActions(1, this@WorkoutDetailsSheet))
            })
        }
}

/** Asks before an exercise is repeated at the end of the session. */
fun showExerciseConfirmDialog(context: Context, fragmentManager: FragmentManager, listener: ResultScreenFragment.ConfirmListener) {
    // Cancel has no listener, so it only closes the dialog.
    AlertDialog.Builder(context).setMessage(R.string.txt_repeat_exercise_question)
        .setPositiveButton(R.string.txt_ok) { _, _ -> listener.onConfirm() }
        .setNegativeButton(R.string.btn_text_cancel, null).show()
}

/** Lets the member pick the exercise's new place; the index is 0 for the first. */
fun showExerciseOptionsDialog(context: Context, fragmentManager: FragmentManager, listener: ResultScreenFragment.OptionListener) {
    // The index follows the order of the training_positions array.
    AlertDialog.Builder(context).setTitle(R.string.btn_move)
        .setItems(R.array.training_positions) { _, index -> listener.onOptionSelected(index) }.show()
}
