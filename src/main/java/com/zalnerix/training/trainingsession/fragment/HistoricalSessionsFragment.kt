/*
 * Shows the sessions list for one exercise: the exercise comes from the "exercise" argument, the
 * view model is asked for its history, and the sessions LiveData is handed to a CallbackDispatcher
 * built with this fragment.
 */
package com.zalnerix.training.trainingsession.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.zalnerix.callbacks2.CallbackDispatcher
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.training.viewmodel.HistoricalSessionsViewModel
import nq.HistoricalSessionsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The past sessions in which the member did one exercise. */
class HistoricalSessionsFragment : Fragment() {
    /** The exercise whose history is shown. */
    class Args(@JvmField val exercise: Exercise)

    lateinit var binding: HistoricalSessionsBinding
    val viewModel: HistoricalSessionsViewModel by viewModel()
    /**
     * Built fresh on each read; throws if "exercise" is missing.
     */
    val args get() = Args(BundleCompat.getParcelable(requireArguments(), "exercise", Exercise::class.java)!!)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HistoricalSessionsBinding.inflate(inflater)
        binding.sessionsList.layoutManager = LinearLayoutManager(requireContext())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The observer is set before load, and load runs on every new view, so coming back to this
        // screen asks again.
        viewModel.sessions.observe(viewLifecycleOwner, CallbackDispatcher(2, this))
        viewModel.load(args.exercise)
    }
}
