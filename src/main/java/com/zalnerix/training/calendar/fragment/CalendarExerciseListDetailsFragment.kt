/*
 * Shows a read-only list of one session's exercises and routes each list action to navigation, a
 * dialog or a view-model call. onCreateView inflates the binding, then onViewCreated builds the
 * adapter from the navigation arguments and theme settings and starts observing the view model.
 * Delete, move and update show the loading dialog and launch view-model work, and any state or
 * event emission dismisses that dialog. Add, replace and select navigate only when the current
 * destination defines the matching action.
 */
package com.zalnerix.training.calendar.fragment

import adapters.ExerciseListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData
import com.zalnerix.common.entities.uimodel.training.WorkoutDetailsData
import app.dialog.ResultScreenFragment
import app.dialog.SimpleDialogConfirmationData
import app.dialog.SimpleConfirmationFragment
import exercisedialogs.showDeleteExerciseDialog
import exercisedialogs.showMoveExerciseDialog
import headers.SessionHeaderData
import kotlinx.coroutines.launch
import training.callbacks.ExerciseListener
import ni.LoadingDialog
import navigation.AddOrReplaceAction
import navigation.WorkoutArgs
import navigation.WorkoutDetailsAction
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodels.WorkoutDetailsViewModel
import workout.WorkoutBinding
import java.util.ArrayList

class CalendarExerciseListDetailsFragment : Fragment(), ExerciseListAdapter.Listener {

    /**
     * Navigation arguments carrying the session whose parts fill the list and the two header
     * labels.
     */
    private val args: WorkoutArgs by navArgs()
    private lateinit var binding: WorkoutBinding
    private var adapter: ExerciseListAdapter? = null
    /**
     * Assigned in onViewCreated before the observers are registered, because both observers call
     * it and LiveData delivers an existing value as soon as observing starts.
     */
    private lateinit var loadingUtil: LoadingDialog
    private lateinit var navController: NavController

    private val viewModel: WorkoutDetailsViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = Navigation.findNavController(view)
        loadingUtil = LoadingDialog(childFragmentManager, viewModel.config.theme.mainColor())

        // The header title puts the session number into the enumerator string, with a fixed
        // details subtitle.
        val titleScreen = getString(R.string.txt_sessions_enumerator, args.session.numberSession)
        val subtitle = getString(R.string.txt_details)
        val headerData = SessionHeaderData(titleScreen, subtitle, args.primaryLabel, args.secondaryLabel)
        val regionalConfig: RegionalConfigurationDataSettings = viewModel.config.regionalSettings()
        // Parts are joined in the order warm-up, main, calm-down, so a session with 2, 3 and 1
        // exercises gives a list of 6 in that order; an empty part adds nothing.
        val exerciseList = ArrayList<Exercise>().apply {
            addAll(args.session.warmUpPart)
            addAll(args.session.mainPart)
            addAll(args.session.calmDownPart)
        }
        val color = viewModel.config.theme.mainColor()
        val pictureSize = viewModel.config.theme.pictureSize()
        val pictureHash = viewModel.config.theme.pictureHash()

        adapter = ExerciseListAdapter(isPortrait = false, headerViewData = headerData,
            exerciseList = exerciseList, listener = this, regionalConfig = regionalConfig,
            isUsernameVisible = true, isUserImageVisible = true, mainColor = color,
            pictureSize = pictureSize, pictureHash = pictureHash)


        binding.apply {
            rvExerciseList.layoutManager = LinearLayoutManager(requireContext())
            rvExerciseList.setHasFixedSize(true)
            rvExerciseList.adapter = adapter
            // Only the list is shown: the loading and empty views are hidden whatever the list
            // size.
            pbLoadingLayout.isVisible = false
            vEmptyList.isVisible = false
            rvExerciseList.isVisible = true
            swLoadItems.isRefreshing = false
            // Pull-to-refresh only clears the spinner; nothing is reloaded.
            swLoadItems.setOnRefreshListener { swLoadItems.isRefreshing = false }
            swLoadItems.setColorSchemeColors(viewModel.config.theme.mainColor())
        }

        viewModel.state.observe(viewLifecycleOwner, stateObserver)
        viewModel.event.observe(viewLifecycleOwner, eventObserver)
    }

    /**
     * Removes both observers before the view goes away, in addition to the removal tied to
     * viewLifecycleOwner.
     */
    override fun onDestroyView() {
        viewModel.state.removeObserver(stateObserver)
        viewModel.event.removeObserver(eventObserver)
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = WorkoutBinding.inflate(layoutInflater)
        binding.mainColor = viewModel.config.theme.mainColor()
        binding.picturePainter = viewModel.config.theme.pictureSize()
        return binding.root
    }

    /**
     * Any state emission, whatever its value, closes the loading dialog.
     */
    private val stateObserver = Observer<Any?> { loadingUtil.dismiss() }

    private val eventObserver = Observer<Any?> { loadingUtil.dismiss() }

    /**
     * Delegates to the host activity; when the fragment is detached, activity is null and nothing
     * happens.
     */
    override fun onBackPressed() {
        activity?.onBackPressed()
    }

    // Opens the add screen with the "add" action code and no exercise
    override fun onAddExercise() {
        val controller = navController
        // Action code 0 here versus 1 in onExerciseReplaced; the basic data carries the session's
        // header id and its day and week numbers.
        val directions = AddOrReplaceAction(
            0,
            AddOrReplaceBasicData(
                args.session.idWorkoutHeader,
                3,
                args.session.numberSessionDay,
                args.session.numberSessionWeek
            )
        )
        // Navigating only when the current destination owns the action avoids the exception
        // navigate throws for a missing action, for example on a second tap after the screen has
        // already changed.
        if (controller.currentDestination?.getAction(directions.actionId) != null) {
            controller.navigate(directions)
        }
    }

    override fun onExerciseSelected(exercise: Exercise) {
        val controller = navController
        val directions = WorkoutDetailsAction(
            WorkoutDetailsData(
                exercise = exercise,
                titleScreen = getString(R.string.txt_details),
                isEditable = false,
                isBoxEnabled = true,
                isRpeEnabled = true
            )
        )
        // Same guard as in onAddExercise, but checked against a fixed action id.
        if (controller.currentDestination?.getAction(R.id.action_to_workout_details) != null) {
            controller.navigate(directions)
        }
    }

    /**
     * Tells the user the session cannot be edited, using a confirmation dialog tinted with the
     * theme color; the tag names it in the child fragment manager.
     */
    override fun onNotEditablePressed() {
        val message = getString(R.string.txt_not_edit_session_permission)
        val confirmationData = SimpleDialogConfirmationData(message, getString(R.string.txt_ok))
        val color = viewModel.config.theme.mainColor()
        val dialog = SimpleConfirmationFragment()
        dialog.data = confirmationData
        dialog.tintColor = color
        dialog.show(childFragmentManager, "NOT_EDITABLE_PRESSED_DIALOG")
    }

    /**
     * Deletion runs only after the user confirms in the dialog.
     */
    override fun onExerciseDeleted(exercise: Exercise) {
        showDeleteExerciseDialog(requireContext(), childFragmentManager,
            object : ResultScreenFragment.DeleteExerciseListener {
                override fun onDelete() {
                    loadingUtil.show()
                    // Launched on viewModelScope, so the call is not cancelled with this view; the
                    // loading dialog shown just before stays up until the view model emits state
                    // or event.
                    viewModel.viewModelScope.launch {
                        viewModel.deleteExercise(exercise = exercise)
                    }
                }
            })
    }

    override fun onExerciseReplaced(exercise: Exercise) {
        val controller = navController
        // Action code 1 marks replacement; the part comes from the exercise itself, and the
        // exercise is passed along.
        val directions = AddOrReplaceAction(
            1,
            AddOrReplaceBasicData(
                args.session.idWorkoutHeader,
                exercise.idPartWorkout,
                args.session.numberSessionDay,
                args.session.numberSessionWeek,
                exercise
            )
        )
        if (controller.currentDestination?.getAction(R.id.action_to_add_or_replace_activity) != null) {
            controller.navigate(directions)
        }
    }

    override fun onExerciseMoved(exercise: Exercise) {
        showMoveExerciseDialog(requireContext(), childFragmentManager, object : ResultScreenFragment.IndexListener {
            override fun onIndexSelected(index: Int) {
                loadingUtil.show()
                viewModel.viewModelScope.launch {
                    // The position sent is the selected index plus one, so index 0 becomes
                    // position 1; the header id comes from the exercise rather than the session
                    // arguments.
                    viewModel.replaceExercise(
                        exercise = exercise,
                        idWorkoutHeader = exercise.idWorkoutHeader,
                        newPosition = index + 1,
                        numberSessionWeek = args.session.numberSessionWeek,
                        numberSessionDay = args.session.numberSessionDay
                    )
                }
            }
        })
    }

    /**
     * No confirmation step: the loading dialog appears and the update launches right away.
     */
    override fun onExerciseUpdated(exercise: Exercise) {
        loadingUtil.show()
        viewModel.viewModelScope.launch {
            viewModel.updateExercise(exercise = exercise)
        }
    }
}
