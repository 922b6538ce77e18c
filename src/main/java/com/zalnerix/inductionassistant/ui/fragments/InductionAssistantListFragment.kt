package com.zalnerix.inductionassistant.ui.fragments

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import sn.InductionFormViewModel

/**
 * The steps of the induction assistant, from which the member can also cancel the assistance.
 */
class InductionAssistantListFragment : Fragment() {

    val viewModel: InductionFormViewModel by viewModel()
}
