/*
 * Shows the view model's loaded data as a list. After the view is created, the fragment observes a
 * status LiveData and asks the view model to load, and each SUCCESS status installs a new
 * HealthTestAdapter over the current data. The settings and back callbacks act on navigation and
 * the host activity.
 */
package com.zalnerix.healthtest.ui.fragments.parq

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
import healthtestbinding.FragmentParQBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import parqargs.ParQFragmentArgs
import viewmodels.ParQViewModel

class ParQFragment : Fragment(), FragmentCallbacks {

    private val viewModel: ParQViewModel by viewModel()
    private val navArgs: ParQFragmentArgs by navArgs()
    private lateinit var navController: NavController
    private lateinit var binding: FragmentParQBinding

    /**
     * navController is lateinit and is only set in onViewCreated, so calling this before the view
     * exists throws.
     */
    override fun onSettingsPressed() {
        // Only navigate when this screen is the current destination
        if (navController.currentDestination?.id == R.id.parq_fragment) {
            // The guard also stops a repeated tap made after navigation has begun from using an
            // action id that another destination may lack, which would make navigate throw.
            navController.navigate(R.id.nav_to_settings)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is logged once per fragment instance, not again when only the view is recreated.
        FirebaseAnalytics.getInstance(requireContext())
            .logEvent("View_Health_Parq", null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentParQBinding.inflate(inflater).apply {
            // The layout gets the data present at inflation time; data loaded later reaches the
            // screen through the adapter set in onStatusChanged.
            viewModel = this@ParQFragment.viewModel.state.data.value
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Removing the observer before the view is torn down keeps onStatusChanged from touching
        // the old binding.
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
        // Each view creation starts a new load; LiveData hands its latest status to the observer
        // registered just above.
        viewModel.loadParQ()
    }

    private val onStatusChanged = Observer<TestStatus> { status ->
        if (status == TestStatus.SUCCESS) binding.recyclerView.adapter = HealthTestAdapter(viewModel.state.data.value.orEmpty())
    }

    override fun onBackPressed() {
        // Finishes the host activity instead of popping back to an earlier destination.
        activity?.finish()
    }
}
