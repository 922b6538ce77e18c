/*
 * Shows the two exercise-editing dialogs. Deletion asks through a platform AlertDialog whose OK
 * calls onDelete and whose cancel only dismisses it; moving defers to showExerciseOptionsDialog
 * and passes the chosen index to the listener unchanged.
 */
package exercisedialogs

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.dialog.ResultScreenFragment
import yq.showExerciseOptionsDialog

/** Asks before an exercise is removed from the session. */
fun showDeleteExerciseDialog(context: Context, fragmentManager: FragmentManager, listener: ResultScreenFragment.DeleteExerciseListener) {
    // The dialog is shown at once from context, which must be an activity context for its window
    // to be added.
    android.app.AlertDialog.Builder(context).setMessage(com.proyecto.fit.tgcustom.R.string.txt_delete_exercise_question)
        .setPositiveButton(com.proyecto.fit.tgcustom.R.string.txt_ok) { _, _ -> listener.onDelete() }
        .setNegativeButton(com.proyecto.fit.tgcustom.R.string.btn_text_cancel, null).show()
}

/** Lets the member pick the exercise's new place; the index is 0 for the first. */
fun showMoveExerciseDialog(context: Context, fragmentManager: FragmentManager, listener: ResultScreenFragment.IndexListener) =
    showExerciseOptionsDialog(context, fragmentManager) { listener.onIndexSelected(it) }
