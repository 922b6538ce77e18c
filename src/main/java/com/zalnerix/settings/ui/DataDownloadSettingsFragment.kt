/*
 * The data-copy request screen. The button is drawn in corporate_color at full alpha and gets a
 * ClickHandler built with 28. The view model's result hides the loading view; on success it
 * disables the button and shows the requested message, and on error it shows the error result.
 */
package com.zalnerix.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.settings.binding.DataDownloadBaseBinding
import app.ui.clicks.ClickHandler
import com.proyecto.fit.tgcustom.R
import data.Resource
import hp.DataDownloadViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Lets the member ask for a copy of their data. The button (ClickHandler 28) shows the loading
 * view and asks the members server; its answer ends the loading.
 */
class DataDownloadSettingsFragment : Fragment() {

    val viewModel: DataDownloadViewModel by viewModel()

    lateinit var binding: DataDownloadBaseBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_data_download_settings, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbarComponent.toolbarBinding.ibBack.setOnClickListener { activity?.onBackPressed() }
        binding.setButtonValue(requireContext().getColor(R.color.corporate_color))
        // 255 is the highest alpha value, which means fully opaque.
        binding.setButtonAlpha(255)
        binding.button.setOnClickListener(ClickHandler(28, this))
        viewModel.result.observe(viewLifecycleOwner) { result ->
            binding.loadingView.visibility = View.GONE
            // Resource types other than Success and Error only hide the loading view.
            when (result) {
                is Resource.Success -> {
                    // Disabled after success so this view does not send the request again; a
                    // re-created view has the success replayed by LiveData and is disabled again.
                    binding.button.isEnabled = false
                    // Looked up by id with a safe call, so a layout without this text view simply
                    // skips the message.
                    view.findViewById<TextView>(R.id.tv_settings_data_download_generic_text_message)
                        ?.setText(R.string.txt_data_download_requested)
                }
                is Resource.Error -> showErrorResult()
            }
        }
    }
}
