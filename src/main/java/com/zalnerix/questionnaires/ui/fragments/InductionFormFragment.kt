package com.zalnerix.questionnaires.ui.fragments

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import sn.InductionFormViewModel

/**
 * The induction survey, from which the member can also cancel the induction assistance.
 */
class InductionFormFragment : Fragment() {

    val viewModel: InductionFormViewModel by viewModel()
}
