/*
 * Shows a fixed layout with no state, listeners or view model: it inflates StepsBlankBinding and
 * returns its root view.
 */
package com.zalnerix.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import bindings.StepsBlankBinding

class MainStepsBlankFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: StepsBlankBinding = StepsBlankBinding.inflate(layoutInflater, container)
        return binding.root
    }
}
