/*
 * Shows the view model's loaded data in a RecyclerView. When the view is created, the fragment
 * captures the nav controller, observes the status LiveData, and starts a load that is given the
 * context. On a SUCCESS status it builds a new HealthTestAdapter from the current data. Because
 * navController is set in onViewCreated, the settings callback depends on that step having run.
 */
package com.zalnerix.healthtest.ui.fragments.rockport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.HealthTestAdapter
import callbacks.FragmentCallbacks
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.fit.tgcustom.R
import healthtestbinding.FragmentRockportTestBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import rockportargs.RockportTestFragmentArgs
import viewmodels.RockportViewModel

class RockportTestFragment : Fragment(), FragmentCallbacks {

    private val viewModel: RockportViewModel by viewModel()
    private val navArgs: RockportTestFragmentArgs by navArgs()
    private lateinit var navController: NavController
    private lateinit var binding: FragmentRockportTestBinding

    /**
     * This uses the lateinit navController, which is set in onViewCreated, so it throws if called
     * before any view exists.
     */
    override fun onSettingsPressed() {
        // Only navigate when this screen is the current destination
        if (navController.currentDestination?.id == R.id.rockport_fragment) {
            // Checking the destination first means navigate runs only where this action id is
            // expected to be defined, since an unknown action makes it throw.
            navController.navigate(R.id.nav_to_settings)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, so it is logged once per fragment instance even if the view is
        // rebuilt.
        FirebaseAnalytics.getInstance(requireContext())
            .logEvent("View_Health_RockPort", null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRockportTestBinding.inflate(inflater).apply {
            // This binds a snapshot of the data taken at inflation; later results arrive through
            // the adapter in onStatusChanged instead.
            viewModel = this@RockportTestFragment.viewModel.state.data.value
        }
        return binding.root
    }

    override fun onDestroyView() {
        // The observer is removed before the view is destroyed, so a late status cannot write to a
        // stale binding.
        viewModel.statusLiveData.removeObserver(onStatusChanged)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = Navigation.findNavController(view)

        binding.recyclerView.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
        }
        viewModel.statusLiveData.observe(viewLifecycleOwner, onStatusChanged)
        // A new load starts on every view creation, and the observer added above still receives a
        // status that was posted earlier.
        viewModel.loadRockport(requireContext())
    }

    private val onStatusChanged = Observer<TestStatus> { status ->
        if (status == TestStatus.SUCCESS) binding.recyclerView.adapter = HealthTestAdapter(viewModel.state.data.value.orEmpty())
    }

    override fun onBackPressed() {
        // Back closes the whole host activity, not just this screen.
        activity?.finish()
    }
}
