/*
 * Shows VO2 test results in a list. onCreateView inflates a data-bound layout and styles it from
 * the view model's settings. onViewCreated then finds the NavController, sets up the list,
 * attaches one observer to the view model's state and starts loading results. That observer
 * instance is tied to the view lifecycle and is removed again when the view is destroyed. The
 * tracing callbacks send settings clicks to the settings destination and close the host activity
 * on back.
 */
package com.zalnerix.healthtest.ui.fragments.VO2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import healthtestbinding.FragmentV02TestBinding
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
import observers.Vo2StateObserver
import viewmodels.VO2TestViewModel
import vo2.VO2TestFragmentArgs

class VO2TestFragment : Fragment(), TracingCallbacks {

    private lateinit var navController: NavController
    lateinit var binding: FragmentV02TestBinding
    @OptIn(KoinInternalApi::class)
    private val viewModel: VO2TestViewModel by run {
        val ownerProducer = { this }
        val scope = getKoinScope()
        createViewModelLazy(
            VO2TestViewModel::class,
            { ownerProducer().viewModelStore },
            factoryProducer = { KoinViewModelFactory(VO2TestViewModel::class, scope, null, null) }
        )
    }
    /**
     * Reading navArgs throws IllegalStateException when the fragment was started without
     * arguments, and the check runs only on first access.
     */
    private val navArgs by NavArgsLazy(VO2TestFragmentArgs::class) {
        val bundle = arguments
        bundle ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    private val stateObserver = Vo2StateObserver(22, this)

    override fun onSettingsClick() {

        // Navigates only while the current destination is this screen, so a click that arrives
        // after navigation has already left it does nothing. navController is assigned in
        // onViewCreated, so a call before that fails on the uninitialized lateinit.
        navController.currentDestination?.let { destination ->
            when(destination.id) {
                R.id.vO2_fragment -> navController.navigate(R.id.nav_to_settings, null)
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseAnalytics.getInstance(requireContext()).logEvent("View_Health_TestVO2", null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_v02_test, null, false)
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
        binding.recyclerView.setLayoutManager(LinearLayoutManager(context))

        viewModel.state.observe(viewLifecycleOwner, stateObserver)
        val context = requireContext()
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
