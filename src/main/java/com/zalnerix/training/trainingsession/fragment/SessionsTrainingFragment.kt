/*
 * Lists the sessions of the day chosen in the week header and opens one: today's go to the workout
 * with their routine and header ids, other days' to the calendar exercise list. The day lives in
 * the view model's calendarRepository, so choosing a date, refreshing and a new view all reload
 * through load(), which shows the loading view first.
 */
package com.zalnerix.training.trainingsession.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.clicks.ClickHandler
import app.zalnerix.callbacks2.ClickActions
import app.zalnerix.callbacks2.ScreenCallback
import app.zalnerix.callbacks2.SessionsClickListener
import app.zalnerix.callbacks2.WorkoutFragmentArgs
import com.proyecto.fit.tgcustom.R
import com.zalnerix.training.viewmodel.SessionsTrainingViewModel
import navigation.WorkoutArgs
import nq.SessionsTrainingBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import uq.SessionsAdapter

/**
 * The training tab: the sessions of the day picked on the week header. Today's sessions open to be
 * done; another day's open their exercise list.
 */
class SessionsTrainingFragment : Fragment() {
    lateinit var binding: SessionsTrainingBinding
    @JvmField var adapter: SessionsAdapter? = null
    val viewModel: SessionsTrainingViewModel by viewModel()

    /**
     * For today's sessions the resume option is set only for the member's own workout, else 0;
     * other days pass the session, its name and the repository's selected date.
     */
    @JvmField val sessionListener = SessionsAdapter.Listener { session, today ->
        if (today) findNavController().navigate(R.id.action_sessions_to_workout, WorkoutFragmentArgs(
            getString(R.string.txt_details), session.idRoutine, session.idWorkoutHeader,
            if (session.isMyWorkout) WorkoutFragment.OPTION_RESUME_MY_WORKOUT else 0, Constants.ISTWITHSTRUCTURE
        ).toBundle())
        else findNavController().navigate(R.id.action_sessions_to_calendar_list,
            WorkoutArgs(session, session.name, viewModel.calendarRepository.getSelectedDay().date).toBundle())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SessionsTrainingBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerTrainingSessions.layoutManager = LinearLayoutManager(requireContext())
        binding.weekSelector.setOnClickListener(ClickHandler(0, binding.weekSelector))
        // The date is stored before load(), which is given no date.
        binding.weekSelector.onDateSelected = { viewModel.calendarRepository.select(it); load() }
        // The header is set from the repository, so a new view shows the day picked before.
        binding.weekSelector.select(viewModel.calendarRepository.getSelectedDay().date)
        binding.closeProgress.setOnClickListener(ClickActions(0, this))
        binding.loadingView.setOnClickListener(SessionsClickListener())
        binding.swipeRefresh.setOnRefreshListener { load() }
        viewModel.sessions.observe(viewLifecycleOwner, ScreenCallback(0, this))
        load()
    }

    private fun load() {
        binding.loadingView.visibility = View.VISIBLE
        viewModel.load()
    }

    /** Scrolls to the first session not yet done. */
    fun scrollToPendingSession() {
        // No adapter or no pending session gives -1; for validated flags true, true, false the
        // index is 2.
        val index = adapter?.sessions?.indexOfFirst { !it.validated } ?: -1
        // The view check skips scrolling when there is no view, since binding still points at the
        // old one.
        if (view != null && index >= 0) binding.recyclerTrainingSessions.scrollToPosition(index)
    }
}
