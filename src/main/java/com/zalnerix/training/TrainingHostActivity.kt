/*
 * Gives each training flow an activity whose only view is a fragment container holding a
 * NavHostFragment on the chosen graph; subclasses just pick the graph.
 */
package com.zalnerix.training

import android.os.Bundle
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import androidx.navigation.fragment.NavHostFragment
import base.BaseActivity
import com.proyecto.fit.tgcustom.R

/**
 * Hosts a training flow that ends by finishing its activity; the intent's extras are its first
 * screen's arguments.
 */
open class TrainingHostActivity(private val graph: Int = R.xml.add_or_replace_graph) : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FragmentContainerView(this).apply { id = R.id.fragment })
        // Only on a fresh start: after recreation the fragment manager restores the host and its
        // back stack, and replacing it would restart the flow.
        if (savedInstanceState == null) supportFragmentManager.commit {
            val host = NavHostFragment.create(graph, intent.extras)
            replace(R.id.fragment, host)
            // As primary navigation fragment, the host takes the system back presses.
            setPrimaryNavigationFragment(host)
        }
    }
}

/** Logging a sport activity in the calendar. */
class RegisterActivityLogsActivity : TrainingHostActivity(R.xml.register_activity_logs_graph)

/** The self-training catalogue. */
class SelfTrainingActivity : TrainingHostActivity(R.xml.self_training_graph)
