/*
 * Runs a training-session screen that lists the exercises of the workout header given in the
 * navigation arguments, lets the user open, replace, move, update or add exercises, and finishes
 * the session with optional satisfaction feedback. The view model is built from those arguments
 * and is asked to reload the session on every resume. Four LiveData streams feed observer fields
 * that swap between shimmer, error text and the list, update single adapter rows, and show or hide
 * the loading dialog. Row actions reach the fragment through the editor listener handed to the
 * adapter. The finish button picks one of three finish paths from the arguments and the adapter's
 * validation result.
 */
package com.zalnerix.training.trainingsession.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.Satisfaction
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData
import com.zalnerix.common.entities.uimodel.training.WorkoutDetailsData
import app.dialog.ResultScreenFragment
import app.dialog.SimpleDialogConfirmationData
import app.dialog.SimpleConfirmationFragment
import ni.LoadingDialog
import nq.WorkoutBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import training.callbacks.ExerciseEditorListener
import uq.WorkoutExerciseAdapter
import app.zalnerix.callbacks.ResultDispatcher
import app.zalnerix.callbacks2.CallbackDispatcher
import app.zalnerix.callbacks2.ScreenCallback
import app.zalnerix.callbacks2.WorkoutResultCallback
import app.zalnerix.callbacks2.WorkoutFragmentArgs
import app.zalnerix.callbacks2.WorkoutFragmentDirections
import xq.WorkoutViewModel
import yq.showExerciseConfirmDialog
import yq.showExerciseOptionsDialog

/**
 * Holds only view wiring; session data is held by the view model and reaches the UI through the
 * observers declared below.
 */
class WorkoutFragment : Fragment() {

    /**
     * Assigned in onCreateView; the observers and onResume read it, so they must not run before
     * the view exists.
     */
    lateinit var binding: WorkoutBinding
    /**
     * Created only at the end of onViewCreated with the palette's primary colour, and shown before
     * most view-model requests.
     */
    lateinit var loadingUtil: LoadingDialog
    /**
     * Taken from the root view in onViewCreated; every navigation in the listener goes through it.
     */
    private lateinit var navController: NavController
    /**
     * Built in onViewCreated around exerciseListener; observers push the list and per-row states
     * into it by position.
     */
    lateinit var exerciseAdapter: WorkoutExerciseAdapter
    val navArgs by navArgs<WorkoutFragmentArgs>()
    /**
     * Koin builds the view model lazily with navArgs as its parameter, so the first access also
     * reads the arguments bundle.
     */
    val viewModel by viewModel<WorkoutViewModel> {
        parametersOf(navArgs)
    }

    /**
     * Receives row events from the adapter and turns each into navigation, a dialog or a
     * view-model call.
     */
    private val exerciseListener = object : ExerciseEditorListener {
        override fun onExerciseSelected(exercise: Exercise) {
            // Logs a parameterless analytics event before opening the exercise details.
            FirebaseAnalytics.getInstance(requireContext())
                .logEvent("Evnt_Tab_EntrenoDetalleScreen_Ejercicio", null)
            val controller = navController
            // Executions come from the loaded routine session, or an empty list when none is
            // loaded yet; the last argument is always an empty list.
            val action = WorkoutFragmentDirections.navigateToWorkoutDetails(
                workoutDetailsData = WorkoutDetailsData(
                    exercise,
                    navArgs.workoutDetailsExerciseArgs,
                    viewModel.routineSession?.executions ?: ArrayList(),
                    ArrayList()
                )
            )
            // Navigate only when the current destination knows the action
            if (controller.currentDestination?.getAction(action.actionId) != null) {
                controller.navigate(action)
            }
        }

        // Nothing is sent unless the user confirms; on confirm the loading dialog appears before
        // the view model is asked to apply the exercise.
        override fun onExerciseReplaced(exercise: Exercise) {
            showExerciseConfirmDialog(
                requireContext(),
                childFragmentManager,
                object : ResultScreenFragment.ConfirmListener {
                    override fun onConfirm() {
                        loadingUtil.show()
                        viewModel.onExerciseConfirmed(exercise)
                    }
                }
            )
        }

        // Opens the replace-or-add screen for this exercise, using the exercise's own header id
        // plus the member and header ids from the arguments.
        override fun onExerciseDeleted(exercise: Exercise) {
            val controller = navController
            val action = WorkoutFragmentDirections.replaceOrAddNewExercise(
                addOrReplaceData = AddOrReplaceBasicData(
                    exercise.idWorkoutHeader,
                    3,
                    navArgs.idMember,
                    navArgs.idWorkoutHeader,
                    exercise
                )
            )
            // Same guard as for the details screen: NavController.navigate throws when the current
            // destination has no such action, for example after a quick second tap.
            if (controller.currentDestination?.getAction(action.actionId) != null) {
                controller.navigate(action)
            }
        }

        // Does not open an editor: it only shows a one-button notice, tinted with the palette
        // colour, saying the session cannot be edited.
        override fun onExerciseAdded() {
            val confirmationData = SimpleDialogConfirmationData(
                message = getString(R.string.txt_not_edit_session_permission),
                acceptText = getString(R.string.txt_ok)
            )
            val tintColor = viewModel.viewReferences.getCurrentPalette().getPrimaryColor()
            val dialog = SimpleConfirmationFragment()
            dialog.data = confirmationData
            dialog.tintColor = tintColor
            dialog.show(childFragmentManager, "NOT_EDITABLE_PRESSED_DIALOG")
        }

        // Leaves the screen through the activity's back handling; does nothing when the fragment
        // is no longer attached.
        override fun onLoadFailed() {
            activity?.onBackPressed()
        }

        // Opens the add-exercise screen with no exercise attached.
        override fun onExerciseListCleared() {
            val controller = navController
            val action = WorkoutFragmentDirections.addNewExercise(
                addOrReplaceData = AddOrReplaceBasicData(
                    viewModel.routineSession?.idWorkoutHeader ?: -1,
                    3,
                    navArgs.idMember,
                    navArgs.idWorkoutHeader
                )
            )
            if (controller.currentDestination?.getAction(action.actionId) != null) {
                controller.navigate(action)
            }
        }

        // Shows an options dialog; only picking an option sends a move request.
        override fun onExerciseMoved(exercise: Exercise) {
            showExerciseOptionsDialog(
                requireContext(),
                childFragmentManager,
                object : ResultScreenFragment.OptionListener {
                    override fun onOptionSelected(index: Int) {
                        loadingUtil.show()
                        viewModel.onMoveRequested(
                            exercise.idWorkoutHeader,
                            exercise.idExerciseDetail,
                            index + 1,
                            navArgs.idWorkoutHeader,
                            navArgs.idMember
                        )
                    }
                }
            )
        }

        // Sent straight away, with no confirmation dialog.
        override fun onExerciseUpdated(exercise: Exercise) {
            loadingUtil.show()
            viewModel.updateExercise(exercise)
        }
    }

    /**
     * Stops the swipe-refresh spinner for every state before applying the new one.
     */
    private val workoutObserver = Observer<WorkoutState> { workoutState ->
        binding.swipeRefreshLayout.isRefreshing = false
        when (workoutState) {
            is WorkoutState.Loading -> {
                binding.TSVTitle.isVisible = false
                binding.recyclerWorkoutDetails.isVisible = false
                binding.ShimmerWorkout.isVisible = true
            }
            is WorkoutState.ErrorMessage -> {
                binding.recyclerWorkoutDetails.isVisible = false
                binding.ShimmerWorkout.isVisible = false
                // Hides list and shimmer and sets the message on the title view without changing
                // its visibility.
                binding.TSVTitle.message = workoutState.message
            }
            is WorkoutState.SuccessWorkout -> {
                // The list is submitted before the recycler is made visible.
                exerciseAdapter.submitList(workoutState.exercise)
                binding.TSVTitle.isVisible = false
                binding.recyclerWorkoutDetails.isVisible = true
                binding.ShimmerWorkout.isVisible = false
            }
        }
    }

    /**
     * Reflects the outcome of an execution request on the row at the view model's current
     * position; Loading is ignored.
     */
    private val executionObserver = Observer<ExecutionResultState> { execution ->
        when (execution) {
            is ExecutionResultState.Loading -> {}
            is ExecutionResultState.ErrorMessage -> {
                exerciseAdapter.loadExerciseError(viewModel.getCurrentPosition())
                AlertError(
                    context = requireContext(),
                    errorMessage = execution.errorMessage
                ).create().show()
            }
            is ExecutionResultState.SuccessExecution -> {
                // On success the row is marked done and collapsed, and the satisfaction dialog
                // opens, marked not completed, only when the view model is waiting for a result.
                exerciseAdapter.loadExerciseSuccess(viewModel.getCurrentPosition())
                exerciseAdapter.collapseExerciseDetails(viewModel.getCurrentPosition())
                if (viewModel.isWaitingResultWorkorutMemberWorkout()) {
                    showSatisfactionDialog(false)
                }
            }
        }
    }

    /**
     * Fills the expanded details of one row, locating it by the exercise's order value, or 0 when
     * the exercise is missing.
     */
    private val exerciseObserver = Observer<ExerciseResult> { result ->
        when (result) {
            is ExerciseResult.Success -> {
                val exerciseResponse = result.exerciseResponse
                // Both parts are needed to build the container; if either is null the row is
                // marked as failed instead.
                if (exerciseResponse.exercise != null &&
                    exerciseResponse.exerciseRute != null
                ) {
                    exerciseAdapter.updateDetailsRute(
                        exerciseRute = ExerciseRuteContainer(
                            exercise = exerciseResponse.exercise,
                            rute = exerciseResponse.exerciseRute as ExerciseRute
                        ),
                        positionExercise = exerciseResponse.exercise?.order ?: 0
                    )
                } else {
                    exerciseAdapter.updateDetailsRuteError(exerciseResponse.exercise?.order ?: 0)
                }
            }
            is ExerciseResult.Error -> {
                // The error result carries its own row position, since there is no exercise to
                // read it from.
                exerciseAdapter.updateDetailsRuteError(result.positionExercise)
            }
        }
    }

    /**
     * Drives the loading dialog for ApiResult requests: Loading shows it and both end states hide
     * it.
     */
    private val resultObserver = Observer<ApiResult<Void?>> { result ->
        when (result) {
            is ApiResult.Loading -> {
                loadingUtil.show()
            }
            is ApiResult.ErrorResult -> {
                loadingUtil.hide()
                AlertError(
                    context = requireContext(),
                    errorMessage = result.errorMessage
                ).create().show()
            }
            is ApiResult.SuccessResult -> {
                loadingUtil.hide()
                // On success the screen either asks for satisfaction, with completion taken from
                // the view model, or returns to home by clearing the back stack to it.
                if (viewModel.isWaitingResultWorkorutMemberWorkout()) {
                    showSatisfactionDialog(isCompleted = viewModel.isWorkoutCompletedMember())
                } else {
                    navController.clearBackStackTo(R.id.home_fragment)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logs a screen-view analytics event once per fragment creation, not per view.
        FirebaseAnalytics.getInstance(requireContext()).logEvent("View_Training", null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and sets the container and text colours
        // from the current palette as binding variables.
        binding = WorkoutBinding.inflate(layoutInflater).apply {
            setupContainerColor = viewModel.viewReferences.getCurrentPalette().getPrimaryColor()
            setupTextColor = viewModel.viewReferences.getCurrentPalette().getContentColor()
        }
        return binding.root
    }

    /**
     * Detaches the four observers held as fields before the view is torn down; the others are
     * bound to viewLifecycleOwner.
     */
    override fun onDestroyView() {
        viewModel.workoutLiveData.removeObserver(workoutObserver)
        viewModel.executionLiveData.removeObserver(executionObserver)
        viewModel.exerciseDetailsLiveData.removeObserver(exerciseObserver)
        viewModel.apiResultLiveData.removeObserver(resultObserver)
        super.onDestroyView()
    }

    /**
     * Reloads on every resume, including returns from the details and add or replace screens, so
     * their changes appear; the shimmer is shown directly while waiting.
     */
    override fun onResume() {
        super.onResume()
        binding.recyclerWorkoutDetails.visibility = View.GONE
        binding.ShimmerWorkout.visibility = View.VISIBLE
        viewModel.loadSession(
            idWorkoutHeader = navArgs.idWorkoutHeader,
            idMemberProgram = navArgs.idMember
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Resolved before anything else here, so the listener can navigate as soon as the adapter
        // exists.
        navController = view.findNavController()
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerWorkoutDetails.layoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.VERTICAL,
            false
        )
        // Declares that the recycler's own size does not change with its content.
        binding.recyclerWorkoutDetails.setHasFixedSize(true)
        exerciseAdapter = WorkoutExerciseAdapter(exerciseListener)
        binding.recyclerWorkoutDetails.adapter = exerciseAdapter
        // Formal and resume flows validate rows first; any other workout sends all executions
        // without validation.
        binding.buttonFinishWorkout.setOnClickListener {
            // OPTION_RESUME_MY_WORKOUT is 5, so an optionSelected of 5 selects the resume flow.
            val isOptionResumeMyWorkout = navArgs.optionSelected == OPTION_RESUME_MY_WORKOUT
            if (isOptionResumeMyWorkout ||
                navArgs.isWithStructure == Constants.ISTWITHSTRUCTURE
            ) {
                // Validation yields Success or Error, and both carry the execution list to send.
                exerciseAdapter.validateExercises().also { result ->
                    when (result) {
                        is ValidateExercisesResult.Success -> {
                            if (isOptionResumeMyWorkout) {
                                // Read when the button is tapped and captured for the dialog
                                // callback below.
                                val isResultRequired = viewModel.isResultRequiredMyWorkout()
                                ConfirmExecutionFragment.getInstance(
                                    data = ConfirmExecutionData(
                                        clickSent = true,
                                        reserveSent = viewModel.isReserveExecution(),
                                        dropSet = viewModel.isDropSetEnabled(),
                                        confirmExecutionListener = object :
                                            ConfirmExecutionFragment.ConfirmExecutionListener {
                                            // The flags passed back by the dialog are not used;
                                            // only isResultRequired decides what happens.
                                            override fun onSendExecution(
                                                clickSent: Boolean,
                                                reserveSent: Boolean,
                                                sendNotification: Boolean,
                                                dropSet: Boolean
                                            ) {
                                                if (isResultRequired) {
                                                    loadingUtil.show()
                                                    // Sends the validated executions; the loading dialog
                                                    // stays up until the result observers answer.
                                                    viewModel.finishMyWorkoutMemberWorkout(
                                                        exercises = result.executionArrayList
                                                    )
                                                } else {
                                                    // No request is sent here: the points and weight app
                                                    // bar is hidden and the satisfaction dialog opens
                                                    // marked as completed.
                                                    binding.visibleAppbarPointsAndWeight(false)
                                                    showSatisfactionDialog(isCompleted = true)
                                                }
                                            }
                                        }
                                    ),
                                    tintColor = viewModel.viewReferences.getCurrentPalette()
                                        .getPrimaryColor()
                                ).show(parentFragmentManager, MY_WORKOUT_DIALOG_TAG)
                            } else {
                                // Formal workout: asks for confirmation with a pluralised message
                                // from the view model before sending the validated executions.
                                AlertContinueSendExecution(
                                    context = requireContext(),
                                    message = viewModel.getFinishMessage(R.plurals.message_finish_formal_workout),
                                    listener = object :
                                        AlertContinueSendExecution.AlertContinueSendExecutionListener {
                                        override fun onContinueSelected() {
                                            loadingUtil.show()
                                            viewModel.finishWorkout(
                                                listExecution = result.executionArrayList
                                            )
                                        }
                                    }
                                ).create().show()
                            }
                        }
                        is ValidateExercisesResult.Error -> {
                            // Offers to finish even though validation failed, still sending the
                            // list that validation returned.
                            AlertExecutionError(
                                context = requireContext(),
                                errorMessage = R.string.error_execution_workout_finish_without_activation,
                                listener = object :
                                    AlertExecutionError.AlertExecutionErrorListener {
                                    override fun onContinueWithoutActivationSelected() {
                                        loadingUtil.show()
                                        viewModel.finishWorkout(result.executionArrayList)
                                    }
                                }
                            ).create().show()
                        }
                    }
                }
            } else {
                // Free workout: confirms with its own plural message, then sends every execution
                // the adapter holds.
                AlertContinueSendExecution(
                    context = requireContext(),
                    message = viewModel.getFinishMessage(R.plurals.message_finish_free_workout),
                    listener = object :
                        AlertContinueSendExecution.AlertContinueSendExecutionListener {
                        override fun onContinueSelected() {
                            loadingUtil.show()
                            viewModel.finishWorkout(
                                listExecution = exerciseAdapter.getAllExecutions()
                            )
                        }
                    }
                ).create().show()
            }
        }
        // All observers are bound to the view lifecycle, so they stop when the view is destroyed
        // and re-attach with a new view.
        viewModel.workoutLiveData.observe(viewLifecycleOwner, workoutObserver)
        viewModel.executionLiveData.observe(viewLifecycleOwner, executionObserver)
        viewModel.exerciseDetailsLiveData.observe(viewLifecycleOwner, exerciseObserver)
        viewModel.apiResultLiveData.observe(viewLifecycleOwner, resultObserver)
        viewModel.addedExerciseLiveData.observe(viewLifecycleOwner, ResultDispatcher(5, this))
        viewModel.updatedExerciseLiveData.observe(viewLifecycleOwner, CallbackDispatcher(3, this))
        viewModel.finishLiveData.observe(viewLifecycleOwner, WorkoutResultCallback(0, this))
        // A pull-to-refresh is handled by a ScreenCallback built with this fragment.
        binding.swipeRefreshLayout.setOnRefreshListener(ScreenCallback(0, this))
        binding.swipeRefreshLayout.setColorSchemeColors(binding.colorAccent)
        // Created last, after the observers are registered, using the child fragment manager so
        // the dialog belongs to this fragment.
        loadingUtil = LoadingDialog(
            childFragmentManager,
            viewModel.viewReferences.getCurrentPalette().getPrimaryColor()
        )
    }

    /**
     * Whether member-program workouts are active picks between two texts for each of title,
     * subtitle and body; the active body text includes the configured workout points.
     */
    private fun showSatisfactionDialog(isCompleted: Boolean) {
        val resultData = ResultData(
            title = if (viewModel.viewReferences.getConfiguration().isActiveWorkoutMemberProgram) {
                getString(R.string.txt_congratulations)
            } else {
                getString(R.string.txt_almost_done)
            },
            subtitle = if (viewModel.viewReferences.getConfiguration().isActiveWorkoutMemberProgram) {
                getString(R.string.txt_your_effort_is_rewarded)
            } else {
                getString(R.string.txt_tell_us_to_finish)
            },
            text1 = if (viewModel.viewReferences.getConfiguration().isActiveWorkoutMemberProgram) {
                getString(
                    R.string.txt_answer_and_earn_points,
                    viewModel.viewReferences.getConfiguration().pointsWorkoutMember
                )
            } else {
                getString(R.string.txt_question_training_finished)
            },
            satisfaction3 = Satisfaction.VERY_DIFFICULT,
            satisfaction1 = Satisfaction.VERY_EASY,
            satisfaction2 = Satisfaction.FINE,
            satisfactionListener = object : ResultScreenFragment.SatisfactionListener {
                override fun onSatisfactionSelected(satisfaction: Satisfaction) {
                    loadingUtil.show()
                    // Sends the chosen satisfaction's id with the completion flag captured when
                    // the dialog was built: false from the execution path, true from the finish
                    // path without a required result.
                    viewModel.answerSatisfaction(
                        answer = satisfaction.id,
                        completedWorkoutMember = isCompleted
                    )
                }
            },
            type = TypeResultScreen.SATISFACTION,
            level = LevelResultScreen.SUCCESS
        )
        val dialog = ResultScreenFragment()
        dialog.resultData = resultData
        // The fixed tag names this dialog in the child fragment manager.
        dialog.show(childFragmentManager, DIALOG_SATISFACTION_TAG)
    }

    companion object {
        const val DIALOG_SATISFACTION_TAG = "DIALOG_SATISFACTION_TAG"
        const val MY_WORKOUT_DIALOG_TAG = "MY_WORKOUT_DIALOG_TAG"
        /**
         * Compared with navArgs.optionSelected to choose the resume-my-workout finish flow.
         */
        const val OPTION_RESUME_MY_WORKOUT = 5
    }
}
