/*
 * Three screens of the self-training catalogue share one activity-scoped ObsaLinViewModel. The
 * catalogue list loads and filters routines; picking one loads it into the model before the
 * session screen opens, and that screen's observers show the routine and end the activity once it
 * is assigned. The exercise screen keeps its own confirmed value and hands it to a
 * ResultDispatcher.
 */
package com.zalnerix.training.obsalin.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.obsalin.adapter.ObsaLinAdapter
import app.obsalin.adapter.ObsaLinCallback
import app.zalnerix.callbacks.ResultDispatcher
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.obsalin.Template
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.workout.RoutineSession
import com.zalnerix.training.viewmodel.ObsaLinViewModel
import databinding.SelfTrainingSessionBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/** The self-training catalogue: routines by objective, with an objective filter and a search. */
class ObsaLinFragment : Fragment(), ObsaLinCallback {
    val viewModel: ObsaLinViewModel by activityViewModel()
    private var adapter: ObsaLinAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_self_training, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The inflated layout's root must be the RecyclerView itself.
        val list = view as RecyclerView
        list.layoutManager = LinearLayoutManager(requireContext())
        // Each non-null catalogue replaces the adapter with a new one built on it; null is
        // skipped.
        viewModel.catalogue.observe(viewLifecycleOwner) { model ->
            if (model == null) return@observe
            adapter = ObsaLinAdapter(requireContext(), model, childFragmentManager, this, 0).also { list.adapter = it }
        }
        // Asked for on every new view, after the observer is in place.
        viewModel.loadCatalogue()
    }

    override fun onTemplateSelected(row: Template) {
        // The routine is asked for before navigating, so the session screen's observer on the
        // shared model receives it.
        viewModel.loadRoutine(row)
        findNavController().navigate(R.id.action_to_self_training_session)
    }

    /**
     * -1 with an empty search means no filter.
     */
    override fun onClearFilter() = onSearchChanged(-1, "")

    /** Runs on the search's timer thread too, so the list is changed on the main thread. */
    override fun onSearchChanged(id: Int, search: String) {
        // The first argument says whether any filter is on: id -1 with "" gives false, id 2 or the
        // search "run" gives true. With no view, the update is skipped.
        view?.post { adapter?.filter(id != -1 || search.isNotEmpty(), viewModel.filter(id, search)) }
    }
}

/** A routine of the catalogue: its session's exercises and the button that takes the routine. */
class ObsaLinSessionListFragment : Fragment() {
    lateinit var binding: SelfTrainingSessionBinding
    val viewModel: ObsaLinViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SelfTrainingSessionBinding.inflate(inflater)
        binding.recyclerObsaLinContent.layoutManager = LinearLayoutManager(requireContext())
        // The answer arrives through assigned, observed below.
        binding.buttonAssignRoutine.setOnClickListener { viewModel.assign() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.routine.observe(viewLifecycleOwner, ResultDispatcher(3, this))
        // true ends the activity, which closes the catalogue flow; false shows the error dialog
        // and stays.
        viewModel.assigned.observe(viewLifecycleOwner) { if (it) requireActivity().finish() else errors.ErrorDialogHelper.show(requireContext(), childFragmentManager) }
    }

    fun openExercise(session: RoutineSession, exercise: Exercise) =
        findNavController().navigate(R.id.action_to_self_training_exercise, bundleOf("exercise" to exercise))
}

/** A routine exercise's details; confirming it shows that it was done. */
class ObsaLinExerciseDetailsFragment : Fragment() {
    /**
     * Local to this fragment: each confirm sets it, and its observer passes it on.
     */
    private val confirmed = MutableLiveData<Exercise>()
    private lateinit var loading: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A missing "exercise" argument throws here.
        val exercise = BundleCompat.getParcelable(requireArguments(), "exercise", Exercise::class.java)!!
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = exercise.exercise + " · " + exercise.series })
            addView(Button(context).apply {
                id = R.id.save_button
                setText(R.string.btn_confirm_exercise)
                // loading is assigned below; the click can only come after onCreateView has
                // finished.
                setOnClickListener { loading.visibility = View.VISIBLE; confirmed.value = exercise }
            })
            loading = ProgressBar(context).apply { visibility = View.GONE }
            addView(loading)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        confirmed.observe(viewLifecycleOwner, ResultDispatcher(2, this))
    }

    fun hideLoading() {
        // Skipped when there is no view, which also keeps an unassigned loading from throwing
        // before onCreateView.
        if (view != null) loading.visibility = View.GONE
    }
}
