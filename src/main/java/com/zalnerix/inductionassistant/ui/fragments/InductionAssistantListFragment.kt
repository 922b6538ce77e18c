/*
 * Sends cancel taps to ClickHandler with code 16. On each induction value it redraws the title and
 * one tappable row per step, and it goes back once assistanceCancelled turns true.
 */
package com.zalnerix.inductionassistant.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ui.clicks.ClickHandler
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.uimodel.questionnaires.Questionnaire
import org.koin.androidx.viewmodel.ext.android.viewModel
import sn.InductionFormViewModel

/**
 * The steps of the induction assistant, each leading to its screen, from which the member can
 * also cancel the assistance (ClickHandler 16, which asks first); the screen closes once the
 * server has cancelled it.
 */
class InductionAssistantListFragment : Fragment(R.layout.fragment_induction_assistant_list) {

    /**
     * Public, and scoped to this fragment by Koin.
     */
    val viewModel: InductionFormViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.requireViewById<View>(view, R.id.btn_induction_cancel).setOnClickListener(ClickHandler(16, this))
        viewModel.induction.observe(viewLifecycleOwner) { induction ->
            ViewCompat.requireViewById<TextView>(view, R.id.tv_induction_title).text = induction.title
            val steps = ViewCompat.requireViewById<LinearLayout>(view, R.id.ly_induction_steps)
            // Clears the old rows so that a new induction value doesn't append a second copy.
            steps.removeAllViews()
            induction.steps.forEach { step ->
                steps.addView(TextView(requireContext()).apply {
                    // The step name fills the string's format argument; done picks the other
                    // template.
                    text = getString(if (step.done) R.string.txt_induction_step_done else R.string.txt_induction_step, step.name)
                    // 24 is in pixels, at top and bottom.
                    setPadding(0, 24, 0, 24)
                    setOnClickListener {
                        // Any type other than FORM or BOOKING opens the questionnaire, with id 0
                        // when idQuestionnaire is null.
                        when (step.type) {
                            "FORM" -> findNavController().navigate(R.id.induction_form)
                            "BOOKING" -> findNavController().navigate(R.id.induction_booking_detail)
                            else -> findNavController().navigate(
                                R.id.questionnaire, bundleOf("questionnaire" to Questionnaire(step.idQuestionnaire ?: 0))
                            )
                        }
                    }
                })
            }
        }
        // A false value does nothing; a recreated view sees a true value already set and leaves
        // again at once.
        viewModel.assistanceCancelled.observe(viewLifecycleOwner) { if (it) requireActivity().onBackPressed() }
    }
}
