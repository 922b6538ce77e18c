/*
 * Shows the email and push notice switches, seeds them from stored preference flags and sends each
 * toggle to the view model. Two view model streams are observed with no-op observers, which are
 * removed again in onDestroyView. The back button leaves the screen.
 */
package com.zalnerix.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.settings.binding.AbstractNotificationsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.NotificationNoticesSettingsViewModel

class NotificationNoticesSettingsFragment : Fragment() {
    private val viewModel: NotificationNoticesSettingsViewModel by viewModel()
    private lateinit var binding: AbstractNotificationsBinding

    /**
     * No-op observer: it keeps noticesData observed but ignores the values.
     */
    private val noticesObserver = Observer<Any?> { }

    private val sideEffectObserver = Observer<Any?> { }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = AbstractNotificationsBinding.inflate(layoutInflater)

        // Reads the theme value once, when the view is inflated.
        binding.visibilityValue = viewModel.settingsIndicator.getCenterColor().value

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            toolbarComponent.toolbarBinding.ibBack.setOnClickListener { activity?.onBackPressed() }
        }

        // The owner here is the fragment, not viewLifecycleOwner; onDestroyView removes both
        // observers by hand.
        viewModel.noticesData.observe(this, noticesObserver)
        viewModel.sideEffect.observe(this, sideEffectObserver)

        binding.apply {
            val emailPreferences = viewModel.settingsNoticesPreferences.preferences
            // Each switch starts from its stored flag, and a missing key reads as unchecked.
            emailSwitch.isChecked =
                emailPreferences.sharedPreferences.getBoolean(emailPreferences.noticeEmailKey, false)
            val pushPreferences = viewModel.noticesPushPreferences.preferences
            pushSwitch.isChecked =
                pushPreferences.sharedPreferences.getBoolean(pushPreferences.noticePushKey, false)

            // Listeners are attached only after the initial isChecked assignments, so seeding the
            // switches never calls the view model. Each later toggle passes the new state on.
            emailSwitch.setOnCheckedChangeListener { _, isChecked ->
                viewModel.setNoticeEmailConfiguration(isChecked)
            }

            pushSwitch.setOnCheckedChangeListener { _, isChecked ->
                viewModel.setNoticePushConfiguration(isChecked)
            }
        }
    }

    override fun onDestroyView() {
        viewModel.noticesData.removeObserver(noticesObserver)
        viewModel.sideEffect.removeObserver(sideEffectObserver)
        super.onDestroyView()
    }
}
