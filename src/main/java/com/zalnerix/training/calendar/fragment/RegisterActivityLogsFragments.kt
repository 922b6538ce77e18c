/*
 * Two steps of one form share an activity-scoped ActivityLogsViewModel. The details step writes
 * its text into details as it is typed, and the first step shows that text and sends the save with
 * the activity name and minutes. The save's answer and the details each go on to a
 * ResultDispatcher observer built with the fragment.
 */
package com.zalnerix.training.calendar.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.zalnerix.callbacks.ResultDispatcher
import com.proyecto.fit.tgcustom.R
import com.zalnerix.training.viewmodel.ActivityLogsViewModel
import databinding.ActivityLogsBinding
import databinding.ActivityLogsDetailsBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/** Logs a sport activity done today: what, how long, and the details written on their own step. */
class RegisterActivityLogsInCalendarFragment : Fragment() {
    lateinit var binding: ActivityLogsBinding
    /**
     * Scoped to the activity, so the details step sees and changes the same details value.
     */
    val viewModel: ActivityLogsViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivityLogsBinding.inflate(inflater)
        binding.detailsText.setOnClickListener { findNavController().navigate(R.id.action_to_activity_logs_details) }
        binding.saveButton.setOnClickListener {
            binding.progressLoading.visibility = View.VISIBLE
            // Minutes that are empty or not a whole number become 0; for example "45" gives 45 and
            // "4.5" gives 0.
            viewModel.save(binding.activityInput.text.toString(), binding.minutesInput.text.toString().toIntOrNull() ?: 0)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Refreshes the details line whenever the details step changes the value, including after
        // coming back from it.
        viewModel.details.observe(viewLifecycleOwner) { binding.detailsText.text = it }
        viewModel.saved.observe(viewLifecycleOwner, ResultDispatcher(1, this))
    }
}

/** The details step: its text is kept in the view model as it is written. */
class RegisterActivityLogsInCalendarDetailsFragment : Fragment() {
    lateinit var binding: ActivityLogsDetailsBinding
    val viewModel: ActivityLogsViewModel by activityViewModel()

    /**
     * One watcher per fragment, added to each new view's input in onViewCreated.
     */
    @JvmField val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // Every edit is written straight away, so leaving with the done button keeps the
            // latest text.
            viewModel.details.value = s.toString()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivityLogsDetailsBinding.inflate(inflater)
        binding.doneButton.setOnClickListener { findNavController().popBackStack() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.textInput.addTextChangedListener(textWatcher)
        viewModel.details.observe(viewLifecycleOwner, ResultDispatcher(0, this))
    }
}
