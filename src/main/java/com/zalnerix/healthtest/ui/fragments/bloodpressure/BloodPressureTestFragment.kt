/*
 * Displays blood pressure test results. onCreateView inflates the data-bound layout and applies
 * the style from the view model's settings. onViewCreated then finds the NavController, configures
 * the list, attaches the state observer and starts loading results. The observer follows the view
 * lifecycle and is also removed explicitly in onDestroyView, while the load runs in the view
 * model's scope. Settings clicks go to settings only from this destination, and back clicks finish
 * the host activity.
 */
package com.zalnerix.healthtest.ui.fragments.bloodpressure

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import healthtestbinding.FragmentBloodPressureTestBinding
import bloodpressure.BloodPressureTestFragmentArgs
import callbacks.TracingCallbacks
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.fit.tgcustom.R
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.navigation.NavArgsLazy
import androidx.navigation.NavController
import androidx.navigation.Navigation
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import observers.BloodPressureStateObserver
import viewmodels.BloodPressureTestViewModel

class BloodPressureTestFragment : Fragment(), TracingCallbacks {

    private lateinit var navController: NavController
    lateinit var binding: FragmentBloodPressureTestBinding
    @OptIn(KoinInternalApi::class)
    private val viewModel: BloodPressureTestViewModel by run {
        val ownerProducer = { this }
        val scope = getKoinScope()
        createViewModelLazy(
            BloodPressureTestViewModel::class,
            { ownerProducer().viewModelStore },
            factoryProducer = { KoinViewModelFactory(BloodPressureTestViewModel::class, scope, null, null) }
        )
    }
    private val navArgs by NavArgsLazy(BloodPressureTestFragmentArgs::class) {
        val bundle = arguments
        bundle ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    /**
     * Kept as a field so the same instance is registered in onViewCreated and released in onDestroyView.
     */
    private val stateObserver = BloodPressureStateObserver(17, this)

    override fun onSettingsClick() {

        navController.currentDestination?.let { destination ->
            when(destination.id) {
                R.id.blood_pressure_fragment -> navController.navigate(R.id.nav_to_settings, null)
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseAnalytics.getInstance(requireContext()).logEvent("View Health_TensionArterial", null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflated with no parent and not attached, because the fragment manager adds the returned
        // root to the container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_blood_pressure_test, null, false)
        binding.setStyle(viewModel.settings.style.get())

        return binding.root
    }

    override fun onDestroyView() {
        viewModel.state.removeObserver(stateObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = Navigation.findNavController(view)

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(requireContext()))

        viewModel.state.observe(viewLifecycleOwner, stateObserver)
        val context = requireContext()
        // Launched in the view model's scope rather than the view's, so loading continues if the
        // view is destroyed and is cancelled only when the view model is cleared. The context is
        // taken before launch, while the fragment is still attached.
        viewModel.viewModelScope.launch {
            viewModel.loadResults(context)
        }
    }

    override fun onBackClick() {
        activity?.finish()
    }
    companion object{
        private const val DEFAULT_STATE = 0
    }
}
