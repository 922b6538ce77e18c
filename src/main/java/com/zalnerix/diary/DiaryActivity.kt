/*
 * Builds its own fragment container and NavHostFragment in code, inflates diary_graph, sets the
 * start destination from the intent and passes the intent's extras as that destination's
 * arguments; intent() builds such an intent.
 */
package com.zalnerix.diary

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import base.BaseActivity
import com.proyecto.fit.tgcustom.R

/**
 * Hosts the screens that the diary's components lead to, in the diary graph, starting at the one
 * the intent names (the fitness-app screen when it names none); the intent's extras are that
 * screen's arguments.
 */
class DiaryActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The id lets the transaction below place the host in this container.
        setContentView(FragmentContainerView(this).apply { id = R.id.fragment })
        val host = NavHostFragment()
        // commitNow creates the host synchronously; navController is read on the next line, which
        // needs the host already created.
        supportFragmentManager.beginTransaction().replace(R.id.fragment, host).setPrimaryNavigationFragment(host).commitNow()
        val graph = host.navController.navInflater.inflate(R.xml.diary_graph)
        graph.setStartDestination(intent.getIntExtra(DESTINATION, graph.startDestinationId))
        host.navController.setGraph(graph, intent.extras)
    }

    companion object {
        const val DESTINATION = "destination"

        fun intent(context: Context, destination: Int): Intent =
            Intent(context, DiaryActivity::class.java).putExtra(DESTINATION, destination)
    }
}
