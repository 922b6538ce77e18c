/*
 * Inflates BlankBinding and returns its root as an empty placeholder screen; the container and
 * saved state are ignored, and no state is kept.
 */
package com.zalnerix.training.calendar.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import bindings.BlankBinding

class CalendarDetailsBlankFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = BlankBinding.inflate(layoutInflater).root
}
