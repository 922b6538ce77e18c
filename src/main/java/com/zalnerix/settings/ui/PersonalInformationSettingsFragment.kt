/*
 * Loads the user's profile into a seven-field form. onViewCreated shows the loading frame and
 * starts fetchInformation in the view model's scope. The result arrives through profileData and a
 * failure through sideEffect, and either observer hides the frame. Both observers follow the view
 * lifecycle and are also removed in onDestroyView.
 */
package com.zalnerix.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.settings.Profile
import app.settings.binding.AbstractFormBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.PersonalInformationSettingsViewModel

class PersonalInformationSettingsFragment : Fragment() {

    private val viewModel: PersonalInformationSettingsViewModel by viewModel()
    private lateinit var binding: AbstractFormBinding

    /**
     * The fetched profile fills the seven fields in order and ends the loading.
     */
    private val profileObserver = Observer<Profile?> { profile ->
        profile ?: return@Observer
        binding.apply {
            // zip pairs the two lists by position and stops at the shorter one. Both hold seven
            // entries, so the first input gets name and the seventh gets address.
            listOf(firstInput, secondInput, thirdInput, fourthInput, fifthInput, sixthInput, seventhInput)
                .zip(with(profile) { listOf(name, lastName, email, phone, birthDate, gender, address) })
                .forEach { (input, value) -> input.setText(value) }
            loadingFrame.visibility = View.GONE
        }
    }

    /** A failed fetch only ends the loading; the fields stay empty. */
    private val sideEffectObserver = Observer<Any?> { binding.loadingFrame.visibility = View.GONE }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Uses the supplied inflater without a parent; the fragment manager attaches the root.
        binding =
            AbstractFormBinding.inflate(inflater)

        binding.visibilityValue = viewModel.settingsIndicators.getCenterColor().value

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            toolbarComponent.toolbarBinding.ibBack.setOnClickListener { activity?.onBackPressed() }
        }
        viewModel.profileData.observe(viewLifecycleOwner, profileObserver)
        viewModel.sideEffect.observe(viewLifecycleOwner, sideEffectObserver)

        binding.apply {
            // The frame is shown before the fetch starts, so either observer can hide it.
            loadingFrame.visibility = View.VISIBLE
            // Runs in viewModelScope, so the fetch continues past this view's destruction. Its
            // result stays in profileData for the next observer.
            viewModel.viewModelScope.launch {
                viewModel.fetchInformation()
            }
        }
    }

    override fun onDestroyView() {
        viewModel.profileData.removeObserver(profileObserver)
        viewModel.sideEffect.removeObserver(sideEffectObserver)
        super.onDestroyView()
    }
}
