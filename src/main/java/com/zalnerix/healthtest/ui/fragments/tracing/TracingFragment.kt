/*
 * Shows a tracing list backed by TracingViewModel and handles the screen's settings and back
 * actions through TracingCallbacks. onCreateView inflates the binding and applies the app color.
 * onViewCreated sets up the RecyclerView with an adapter built from the view model's items,
 * observes mType and asks for the tracing data. Each mType emission redraws the whole list, and
 * the observer is removed in onDestroyView.
 */
package com.zalnerix.healthtest.ui.fragments.tracing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.HealthTestAdapter
import callbacks.TracingCallbacks
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.fit.tgcustom.R
import databinding.FragmentTracingBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import tracingargs.TracingArgs
import viewmodels.TracingViewModel

class TracingFragment : Fragment(), TracingCallbacks {

    private val viewModel: TracingViewModel by viewModel()

    private val navArgs: TracingArgs by navArgs()

    private lateinit var binding: FragmentTracingBinding

    private lateinit var navController: NavController

    /**
     * The observer looks up binding each time it fires, so it always refreshes the current view's
     * list. The emitted value itself is ignored.
     */
    private val observer = Observer<Any?> {
        binding.mTracingRecyclerView.adapter?.notifyDataSetChanged()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onSettingsClick() {
        // Only navigate while this screen is the current destination
        val destination = navController.currentDestination
        // This guard drops a second settings tap after navigation has already left this screen,
        // because navigate would throw for an action not reachable from the new destination.
        if (destination != null && R.id.tracing_fragment == destination.id) {
            navController.navigate(R.id.nav_to_settings, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged in onCreate, so the event fires once per fragment instance.
        FirebaseAnalytics.getInstance(requireContext())
            .logEvent("View_Health_Seguimiento", null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTracingBinding.inflate(inflater)
        binding.setColorApp(viewModel.appSettings.colors.mainColor)
        return binding.root
    }

    override fun onDestroyView() {
        // Removal happens before super, while binding still belongs to the view being torn down.
        viewModel.mType.removeObserver(observer)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        binding.mTracingRecyclerView.setHasFixedSize(true)
        binding.mTracingRecyclerView.layoutManager =
            LinearLayoutManager(context)
        // The adapter receives only items, with no type source or callback target.
        binding.mTracingRecyclerView.adapter = HealthTestAdapter(viewModel.items)

        viewModel.mType.observe(viewLifecycleOwner, observer)
        // The data is requested after observing starts, so an mType change it triggers is not
        // missed.
        viewModel.getTracing()
    }

    override fun onBackClick() {
        // The null-safe call makes a back click after detachment a no-op.
        activity?.finish()
    }
}
