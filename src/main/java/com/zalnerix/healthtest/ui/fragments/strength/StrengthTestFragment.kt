/*
 * Shows strength tests in a vertical list backed by StrengthTestViewModel, and is the adapter's
 * callback target for type selection, settings navigation and closing the screen. onCreateView
 * inflates the binding and applies the app color. onViewCreated wires the RecyclerView, starts
 * observing mType and requests the tests. Every mType emission redraws the whole list, and the
 * observer is detached again in onDestroyView.
 */
package com.zalnerix.healthtest.ui.fragments.strength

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
import callbacks.StrengthTestCallbacks
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.fit.tgcustom.R
import healthtestbinding.FragmentStrengthTestBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import adapters.HealthTestAdapter
import adapters.HealthTestRepository
import strengthargs.StrengthTestArgs
import viewmodels.StrengthTestViewModel

class StrengthTestFragment : Fragment(), StrengthTestCallbacks<String> {

    private val viewModel: StrengthTestViewModel by viewModel()

    private val navArgs: StrengthTestArgs by navArgs()

    private lateinit var navController: NavController

    private lateinit var binding: FragmentStrengthTestBinding

    /**
     * The observer reads binding when it fires rather than when it is created, so after a view is
     * recreated it refreshes the new list. The emitted value is ignored and the whole adapter is
     * redrawn.
     */
    private val observer = Observer<Any?> {
        binding.mStrengthRecyclerView.adapter?.notifyDataSetChanged()
    }

    private lateinit var healthTestRepository: HealthTestRepository

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun navigateToSettings() {
        // Only navigate while this screen is the current destination
        val destination = navController.currentDestination
        // navigate throws if the action cannot be reached from the current destination, so a
        // repeated tap after this screen has already been left is dropped instead of crashing.
        if (destination != null && R.id.strength_fragment == destination.id) {
            navController.navigate(R.id.nav_to_settings, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, so the event is logged once per fragment instance, not on each view
        // recreation.
        FirebaseAnalytics.getInstance(requireContext())
            .logEvent("View_Health_Fuerza", null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStrengthTestBinding.inflate(inflater)
        // This must follow inflate because binding is lateinit; the main color is applied once per
        // created view.
        binding.setColorApp(viewModel.appSettings.colors.mainColor)

        return binding.root
    }

    override fun onDestroyView() {
        // Detaching happens before super while binding still refers to the view being destroyed.
        viewModel.mType.removeObserver(observer)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()

        binding.mStrengthRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.mStrengthRecyclerView.setHasFixedSize(true)
        // The lambda lets the adapter read mType's current value whenever it asks, rather than a
        // value captured now. Passing this routes the adapter's type picks back to onTypeSelected.
        binding.mStrengthRecyclerView.adapter = HealthTestAdapter(viewModel.items, viewModel.types, { viewModel.mType.value }, this)
        viewModel.mType.observe(viewLifecycleOwner, observer)

        // The load is requested after the observer is attached, so any mType change it causes
        // still reaches the list.
        viewModel.getStrengthTests(requireContext())
    }

    override fun finishActivity() {
        // activity is null once the fragment is detached, so a late callback does nothing.
        activity?.finish()
    }

    override fun onTypeSelected(type: String) {
        // This reloads the list for the chosen type. requireContext throws if it is called while
        // detached.
        viewModel.getStrengthTestsByType(type, requireContext())
    }
}
