package com.zalnerix.settings.ui

import androidx.fragment.app.Fragment
import app.settings.binding.DataDownloadBaseBinding
import hp.DataDownloadViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Lets the member ask for a copy of their data.
 */
class DataDownloadSettingsFragment : Fragment() {

    val viewModel: DataDownloadViewModel by viewModel()

    lateinit var binding: DataDownloadBaseBinding
}
