/*
 * Holds the workout screens' shared results and dialogs: sealed states for loading, error and
 * success of the session, of one execution and of plain requests, small holders for exercises and
 * their routes, and dialogs asked before executions are sent. The dialogs call back only from
 * their positive button; cancelling just closes them.
 */
package com.zalnerix.training.trainingsession.fragment

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.training.Exercise

/** What the workout session shows: loading, a message in place of the list, or the exercises. */
sealed class WorkoutState {
    object Loading : WorkoutState()
    data class ErrorMessage(val message: String?) : WorkoutState()
    data class SuccessWorkout(val exercise: List<Exercise>) : WorkoutState()
}

/** The answer to sending one exercise's execution. */
sealed class ExecutionResultState {
    object Loading : ExecutionResultState()
    data class ErrorMessage(val errorMessage: String?) : ExecutionResultState()
    object SuccessExecution : ExecutionResultState()
}

/** An exercise's route (how to do it), shown under its row. */
data class ExerciseRute(val description: String)

/**
 * Pairs an exercise with its route, for showing the route under its row.
 */
data class ExerciseRuteContainer(val exercise: Exercise, val rute: ExerciseRute)

/**
 * Both parts may be null; exerciseRute has no set type.
 */
data class ExerciseResponse(val exercise: Exercise?, val exerciseRute: Any?)

sealed class ExerciseResult {
    data class Success(val exerciseResponse: ExerciseResponse) : ExerciseResult()
    /**
     * An error carries the list position of the exercise it concerns.
     */
    data class Error(val positionExercise: Int) : ExerciseResult()
}

/** The answer to a request whose body does not matter. */
sealed class ApiResult<out T> {
    /**
     * Every case is an ApiResult<Nothing>, so with out T each fits any ApiResult<T>.
     */
    object Loading : ApiResult<Nothing>()
    data class ErrorResult(val errorMessage: String?) : ApiResult<Nothing>()
    object SuccessResult : ApiResult<Nothing>()
}

/** Whether every exercise of a session is done; both carry the exercises to send. */
sealed class ValidateExercisesResult {
    /**
     * Success and Error carry the same kind of list; only the case says whether all were done.
     */
    data class Success(val executionArrayList: ArrayList<Exercise>) : ValidateExercisesResult()
    data class Error(val executionArrayList: ArrayList<Exercise>) : ValidateExercisesResult()
}

object Constants {
    /** The session follows its routine's structure. */
    const val ISTWITHSTRUCTURE = 1
}

/** Goes back to [destinationId], leaving it on top. */
fun NavController.clearBackStackTo(@IdRes destinationId: Int) {
    // inclusive false pops what lies above the destination and keeps it; if it is not on the back
    // stack, nothing is popped.
    popBackStack(destinationId, false)
}

class AlertError(private val context: Context, private val errorMessage: String?) {
    /**
     * A null message shows the generic error text; OK only closes.
     */
    fun create(): AlertDialog = AlertDialog.Builder(context)
        .setMessage(errorMessage ?: context.getString(R.string.txt_generic_error_message))
        .setPositiveButton(R.string.txt_ok, null).create()
}

/** Asks before the executions are sent. */
class AlertContinueSendExecution(
    private val context: Context,
    private val message: String,
    private val listener: AlertContinueSendExecutionListener
) {
    interface AlertContinueSendExecutionListener {
        fun onContinueSelected()
    }

    /**
     * The listener is called only on continue; cancel closes with no call.
     */
    fun create(): AlertDialog = AlertDialog.Builder(context).setMessage(message)
        .setPositiveButton(R.string.btn_continue) { _, _ -> listener.onContinueSelected() }
        .setNegativeButton(R.string.btn_text_cancel, null).create()
}

/** Tells that some exercises are not done, and lets the member send the rest all the same. */
class AlertExecutionError(
    private val context: Context,
    @StringRes private val errorMessage: Int,
    private val listener: AlertExecutionErrorListener
) {
    interface AlertExecutionErrorListener {
        fun onContinueWithoutActivationSelected()
    }

    /**
     * errorMessage is a string resource id here, unlike AlertError's text.
     */
    fun create(): AlertDialog = AlertDialog.Builder(context).setMessage(errorMessage)
        .setPositiveButton(R.string.btn_continue) { _, _ -> listener.onContinueWithoutActivationSelected() }
        .setNegativeButton(R.string.btn_text_cancel, null).create()
}

/**
 * The flags handed back unchanged to the listener when the member confirms.
 */
data class ConfirmExecutionData(
    val clickSent: Boolean,
    val reserveSent: Boolean,
    val dropSet: Boolean,
    val confirmExecutionListener: ConfirmExecutionFragment.ConfirmExecutionListener
)

/** Confirms sending the member's own workout. */
class ConfirmExecutionFragment : DialogFragment() {
    interface ConfirmExecutionListener {
        fun onSendExecution(clickSent: Boolean, reserveSent: Boolean, sendNotification: Boolean, dropSet: Boolean)
    }

    /**
     * Held only in the instance, not in arguments, so a dialog rebuilt by the system has none and
     * dismisses itself in onCreate.
     */
    private var data: ConfirmExecutionData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (data == null) dismiss()
    }

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?) =
        Button(requireContext()).apply {
            setText(R.string.btn_finish_workout)
            // The tint comes from arguments, so it survives recreation; getInt gives 0 when the
            // key is missing.
            arguments?.getInt(TINT)?.let { setBackgroundColor(it) }
            setOnClickListener {
                // sendNotification is always true from this button; with no data the click only
                // closes.
                data?.run { confirmExecutionListener.onSendExecution(clickSent, reserveSent, true, dropSet) }
                dismiss()
            }
        }

    companion object {
        private const val TINT = "tint"

        /**
         * The only way to give the dialog its data; a plain constructor leaves it null and it
         * closes at once.
         */
        fun getInstance(data: ConfirmExecutionData, tintColor: Int) =
            ConfirmExecutionFragment().apply { this.data = data; arguments = Bundle().apply { putInt(TINT, tintColor) } }
    }
}
