package com.zalnerix.profile.ui.fragments

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.AppFitViewModel

/**
 * Connects a fitness app to the member's profile.
 */
class AppFitFragment : Fragment() {

    val viewModel: AppFitViewModel by viewModel()
}
