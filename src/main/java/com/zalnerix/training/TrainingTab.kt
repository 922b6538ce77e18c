package com.zalnerix.training

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.NavHostFragment
import com.proyecto.fit.tgcustom.R
import shop.ui.FragmentHost

/**
 * The training tab: the training screens in a fragment host over the tab's place, on the training
 * graph; it starts at the day's sessions each time the tab opens.
 */
@Composable
fun TrainingTab() = FragmentHost(containerId = R.id.training_host) { NavHostFragment.create(R.xml.training_graph) }
