package com.zalnerix.healthtest.ui.fragments.bloodpressure

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.p0_2
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.v0_2
import androidx.recyclerview.widget.LinearLayoutManager
import healthtestbinding.FragmentBloodPressureTestBinding
import bloodpressure.BloodPressureTestFragmentArgs
import callbacks.TracingCallbacks
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.fit.tgcustom.R
import helpers.MathHelper
import kotlinx.coroutines.launch
import navigation.NavArgsLazy
import navigation.NavController
import observers.FragmentObserver
import viewmodels.BloodPressureTestViewModel

class BloodPressureTestFragment : Fragment(), TracingCallbacks {

    private lateinit var navController: NavController
    private lateinit var binding: FragmentBloodPressureTestBinding
    /**
     * Evaluated during construction: the scope is fetched once, and the owner producer makes this
     * fragment the view model's owner.
     */
    private val viewModel: BloodPressureTestViewModel by run {
        val ownerProducer = { this }
        val scope = MathHelper.getScope(this)
        v0_2.d(
            this,
            BloodPressureTestViewModel::class,
            { ownerProducer().M() },
            { p0_2.O(ownerProducer(), BloodPressureTestViewModel::class, null, null, null, scope) }
        )
    }
    /**
     * Throws IllegalStateException when navArgs is read and the fragment has no arguments bundle.
     */
    private val navArgs by NavArgsLazy(BloodPressureTestFragmentArgs::class) {
        val bundle = A
        bundle ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    /**
     * Kept as a field so the same instance is registered in j1 and released in Y0.
     */
    private val stateObserver = FragmentObserver(17, this)

    override fun onSettingsClick() {

        // A null destination, or any destination other than the blood pressure screen, leaves the
        // click unhandled.
        navController.currentDestination?.let { backStackEntry ->
            when(backStackEntry.id) {
                R.id.blood_pressure_fragment -> navController.navigate(R.id.nav_to_settings, null)
            }

        }
    }

    override fun V0(savedInstanceState: Bundle?) {
        super.V0(savedInstanceState)
        FirebaseAnalytics.getInstance(s1()).a.c(
            null, "View Health_TensionArterial", null, false
        )
    }

    override fun W0(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_blood_pressure_test, null, false)
        // The style value is read once at inflation, so it stays until the view is recreated.
        binding.setStyle(viewModel.settings.style.get())

        return binding.root
    }

    override fun Y0() {
        viewModel.state.i(stateObserver)
        super.Y0()
    }

    override fun j1(view: View) {
        navController = p0_2.B(view)

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(s1()))

        viewModel.state.e(M0(), stateObserver)
        // Captured before the coroutine starts, so the question load keeps this context after
        // suspending.
        val context = s1()
        p0_2.Q(viewModel).launch {
            viewModel.getQuestions(context)
        }
    }

    override fun onBackClick() {
        D0()?.finish()
    }
    companion object{
        private const val DEFAULT_STATE = 0
    }
}
