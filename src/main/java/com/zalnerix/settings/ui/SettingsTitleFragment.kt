/*
 * Shows a bare settings page: a toolbar whose back button leaves, and a text taken from a string
 * resource id passed as an argument.
 */
package com.zalnerix.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ui.binding.MixedLayoutBinding
import com.zalnerix.common.ui.ToolbarComponent

/**
 * A settings destination that shows only its title, from the "title" argument of its navigation
 * destination, and goes back.
 */
class SettingsTitleFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MixedLayoutBinding.inflateSettings(inflater)
        (binding.middleView as ToolbarComponent).toolbarBinding.ibBack.setOnClickListener {
            activity?.onBackPressed()
        }
        (binding.lastView as TextView).text = getString(requireArguments().getInt("title"))
        return binding.root
    }
}
