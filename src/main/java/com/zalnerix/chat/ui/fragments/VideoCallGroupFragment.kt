package com.zalnerix.chat.ui.fragments

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.VideoCallGroupViewModel

/**
 * A group video call.
 */
class VideoCallGroupFragment : Fragment() {

    val viewModel: VideoCallGroupViewModel by viewModel()
}
