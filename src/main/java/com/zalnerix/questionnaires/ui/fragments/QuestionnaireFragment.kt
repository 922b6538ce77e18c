package com.zalnerix.questionnaires.ui.fragments

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import qn.QuestionnaireFragmentArgs
import questionnaire.QuestionnaireFragmentBinding
import sn.QuestionnaireViewModel

/**
 * A questionnaire the member fills in and sends.
 */
class QuestionnaireFragment : Fragment() {

    val viewModel: QuestionnaireViewModel by viewModel()

    lateinit var binding: QuestionnaireFragmentBinding

    /** Read on first use, when the arguments are attached. */
    @JvmField
    val argsLazy: Lazy<QuestionnaireFragmentArgs> =
        lazy { QuestionnaireFragmentArgs.fromBundle(requireArguments()) }
}
