/*
 * The settings screen for the onboarding assistant. The switch starts from viewModel.isActive, and
 * each change that differs from it is sent through setActive. A failure puts the switch back to
 * isActive and shows the error result.
 */
package com.zalnerix.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.settings.binding.FragmentAssistantConfigBinding
import com.proyecto.fit.tgcustom.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.AssistantConfigViewModel

/**
 * Turns the onboarding assistant on or off on the members server. A refused change is reported
 * and the switch goes back to the value the server keeps.
 */
class AssistantConfigFragment : Fragment() {

    private val viewModel: AssistantConfigViewModel by viewModel()
    private lateinit var binding: FragmentAssistantConfigBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_assistant_config, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbarComponent.setTitle(getString(R.string.txt_settings_assistant_config))
        // activity is null once the fragment is detached, and the safe call then makes back do
        // nothing.
        binding.toolbarComponent.toolbarBinding.ibBack.setOnClickListener { activity?.onBackPressed() }
        // Set before the listener is attached, so this initial value sends nothing.
        binding.assistantSwitch.isChecked = viewModel.isActive
        // Putting the switch back after a refusal matches the kept value, so it sends nothing.
        binding.assistantSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked != viewModel.isActive) viewModel.setActive(isChecked)
        }
        // A null failure changes nothing on the screen.
        viewModel.failure.observe(viewLifecycleOwner) { failure ->
            failure ?: return@observe
            // LiveData replays its last value to a new view, so a failure it still holds resets
            // the switch and shows the error again when the view is re-created.
            binding.assistantSwitch.isChecked = viewModel.isActive
            showErrorResult()
        }
    }
}
