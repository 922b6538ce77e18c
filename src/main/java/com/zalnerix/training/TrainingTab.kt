package com.zalnerix.training

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import androidx.navigation.fragment.NavHostFragment
import com.proyecto.fit.tgcustom.R

/**
 * The training tab: the training screens in a fragment host over the tab's place, on the training
 * graph; it starts at the day's sessions each time the tab opens.
 */
@Composable
fun TrainingTab() {
    val fragmentManager = (LocalContext.current as FragmentActivity).supportFragmentManager
    AndroidView(
        factory = { context ->
            FragmentContainerView(context).apply {
                id = R.id.training_host
                fragmentManager.commit {
                    val host = NavHostFragment.create(R.xml.training_graph)
                    replace(R.id.training_host, host, TAG)
                    setPrimaryNavigationFragment(host)
                }
            }
        },
        onRelease = { fragmentManager.findFragmentByTag(TAG)?.let { fragmentManager.commit(allowStateLoss = true) { remove(it) } } },
        modifier = Modifier.fillMaxSize()
    )
}

private const val TAG = "training"
