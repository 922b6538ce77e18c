/*
 * Sets the navigation graph on first creation, then ties the toolbar to navigation: its visibility
 * follows the destination, and at tap time its two buttons are routed to whichever fragment is
 * shown, according to the callback interface that fragment implements. intent() and screens give
 * callers the destinations to open.
 */
package com.zalnerix.healthtest.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import base.BaseActivity
import callbacks.FragmentCallbacks
import callbacks.StrengthTestCallbacks
import callbacks.TracingCallbacks
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.ui.ToolbarComponent

/**
 * Hosts the health tests and the weighing history (res/xml/health_test_graph), starting at the
 * destination the intent names. Its toolbar's back and settings buttons go to the test shown, each
 * through its own callbacks; elsewhere back goes back. The manual weight entry has a toolbar of
 * its own, so this one hides there.
 */
class HealthTestActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_health_test)
        // The layout must hold a NavHostFragment with this id; anything else fails the cast.
        val host = supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        val navController = host.navController
        // A recreated activity skips this, so the graph and its start come from the intent only on
        // a fresh start.
        if (savedInstanceState == null) {
            val graph = navController.navInflater.inflate(R.xml.health_test_graph)
            graph.setStartDestination(intent.getIntExtra(DESTINATION, R.id.vO2_fragment))
            navController.setGraph(graph, intent.extras)
        }
        val toolbar = ActivityCompat.requireViewById<ToolbarComponent>(this, R.id.toolbar_component)
        // NavController also calls a new listener at once for the current destination, if any, so
        // the visibility is right from the start.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            toolbar.isVisible = destination.id != R.id.manual_register_weight
        }
        // Read on each tap, not once: navigation replaces the host's primary navigation fragment
        // with the destination shown.
        val shown = { host.childFragmentManager.primaryNavigationFragment }
        toolbar.toolbarBinding.ibBack.setOnClickListener {
            // The first matching type wins, so a fragment implementing several of these interfaces
            // is handled as TracingCallbacks first.
            when (val test = shown()) {
                is TracingCallbacks -> test.onBackClick()
                is FragmentCallbacks -> test.onBackPressed()
                is StrengthTestCallbacks<*> -> test.finishActivity()
                else -> onBackPressedDispatcher.onBackPressed()
            }
        }
        toolbar.toolbarBinding.actionButton.setOnClickListener {
            // There is no else branch: on a destination with none of these interfaces, the action
            // button does nothing.
            when (val test = shown()) {
                is TracingCallbacks -> test.onSettingsClick()
                is FragmentCallbacks -> test.onSettingsPressed()
                is StrengthTestCallbacks<*> -> test.navigateToSettings()
            }
        }
    }

    companion object {
        private const val DESTINATION = "destination"

        /** The "More" tab's cards: one per test and one for the weighing history. */
        val screens = listOf(
            R.string.txt_vo2_test_title to R.id.vO2_fragment,
            R.string.txt_blood_pressure_test_title to R.id.blood_pressure_fragment,
            R.string.txt_parq_title to R.id.parq_fragment,
            R.string.txt_rockport_title to R.id.rockport_fragment,
            R.string.txt_strength_test_title to R.id.strength_fragment,
            R.string.txt_tracing_title to R.id.tracing_fragment,
            R.string.txt_weighing_history_title to R.id.weiging_history_fragment,
        )

        /**
         * destination should be an id in health_test_graph, such as the second value of a screens
         * pair.
         */
        fun intent(context: Context, destination: Int): Intent =
            Intent(context, HealthTestActivity::class.java).putExtra(DESTINATION, destination)
    }
}
