package com.zalnerix.healthtest.ui.fragments.VO2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.p0_2
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.v0_2
import androidx.recyclerview.widget.LinearLayoutManager
import healthtestbinding.FragmentV02TestBinding
import callbacks.TracingCallbacks
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.fit.tgcustom.R
import helpers.MathHelper
import kotlinx.coroutines.launch
import navigation.NavArgsLazy
import navigation.NavController
import observers.TracingObserver
import viewmodels.VO2TestViewModel
import vo2.VO2TestFragmentArgs

class VO2TestFragment : Fragment(), TracingCallbacks {

    private lateinit var navController: NavController
    private lateinit var binding: FragmentV02TestBinding
    /**
     * Built when the fragment is constructed, so the scope is fetched once then; the owner
     * producer returns this fragment, which ties the view model to it.
     */
    private val viewModel: VO2TestViewModel by run {
        val ownerProducer = { this }
        val scope = MathHelper.getScope(this)
        v0_2.d(
            this,
            VO2TestViewModel::class,
            { ownerProducer().M() },
            { p0_2.O(ownerProducer(), VO2TestViewModel::class, null, null, null, scope) }
        )
    }
    /**
     * Reading navArgs throws IllegalStateException if the fragment was created without an
     * arguments bundle.
     */
    private val navArgs by NavArgsLazy(VO2TestFragmentArgs::class) {
        val bundle = A
        bundle ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    /**
     * One instance is kept so the same observer is passed both where it is registered and where it
     * is released.
     */
    private val stateObserver = TracingObserver(22, this)

    override fun onSettingsClick() {

        // With no current destination, or any destination but this screen, the click does nothing.
        navController.currentDestination?.let { backStackEntry ->
            when(backStackEntry.id) {
                R.id.vO2_fragment -> navController.navigate(R.id.nav_to_settings, null)
            }

        }
    }

    override fun V0(savedInstanceState: Bundle?) {
        super.V0(savedInstanceState)
        FirebaseAnalytics.getInstance(s1()).a.c(
            null, "View_Health_TestVO2", null, false
        )
    }

    override fun W0(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_v02_test, null, false)
        // The style is read once here, so later changes show only when the view is rebuilt.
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
        binding.recyclerView.setLayoutManager(LinearLayoutManager(F0()))

        viewModel.state.e(M0(), stateObserver)
        // Context is taken before launching, so the suspended load does not read it from the
        // fragment later.
        val context = s1()
        p0_2.Q(viewModel).launch {
            viewModel.getQuestions(context)
        }
    }

    override fun onBackClick() {
        // If the call returns null, the back click is ignored.
        D0()?.finish()
    }
    companion object{
        private const val DEFAULT_STATE = 0
    }
}
