/*
 * The induction screen, built through data binding. onCreateView sets the binding's colours and
 * the toolbar's title and back action, and makes the submit button cancel the assistance through a
 * ClickHandler built with 25. The view model's induction fills the title text, and
 * assistanceCancelled pops this screen off the navigation back stack when it is true.
 */
package com.zalnerix.questionnaires.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ui.clicks.ClickHandler
import com.proyecto.fit.tgcustom.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import questionnaire.InductionFormBinding
import sn.InductionFormViewModel

/**
 * The induction survey, from which the member can also cancel the induction assistance
 * (ClickHandler 25); the screen closes once the server has cancelled it.
 */
class InductionFormFragment : Fragment() {

    val viewModel: InductionFormViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with the container but not attached to it, as a fragment's view must be; the
        // fragment manager adds it.
        val binding = DataBindingUtil.inflate<InductionFormBinding>(inflater, R.layout.fragment_induction_form, container, false)
        binding.setTintColor(requireContext().getColor(R.color.custom_color_default))
        binding.setBackgroundColor(requireContext().getColor(R.color.white))
        binding.toolbar.setTitle(getString(R.string.txt_induction_title))
        // Back in the toolbar goes through the activity's back handling, the same path as the
        // system back.
        binding.toolbar.toolbarBinding.ibBack.setOnClickListener { requireActivity().onBackPressed() }
        // Replaces the label the layout gives the submit button.
        binding.submitButton.setText(R.string.btn_induction_cancel_assistance)
        binding.submitButton.setOnClickListener(ClickHandler(25, this))
        // viewLifecycleOwner already exists during onCreateView, so these observers stop with this
        // view.
        viewModel.induction.observe(viewLifecycleOwner) { binding.titleText.text = it.title }
        // The cancellation can be confirmed within the tap itself, before ClickHandler logs it with
        // this fragment's context: popping the back stack leaves once the tap is done.
        viewModel.assistanceCancelled.observe(viewLifecycleOwner) { if (it) findNavController().popBackStack() }
        return binding.root
    }
}
