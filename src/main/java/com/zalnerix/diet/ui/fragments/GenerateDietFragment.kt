/*
 * Wires the back button to ClickHandler with code 13 and the generate button to navigation to
 * diet_lopd.
 */
package com.zalnerix.diet.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ui.clicks.ClickHandler
import com.proyecto.fit.tgcustom.R

/**
 * Tells the member what their diet is made from and leads on to the data-protection notice; back
 * (ClickHandler 13) returns.
 */
class GenerateDietFragment : Fragment(R.layout.fragment_generate_diet) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.requireViewById<View>(view, R.id.btn_generate_diet_back).setOnClickListener(ClickHandler(13, this))
        // diet_lopd must be a destination or action of the graph hosting this fragment, or
        // navigate() throws.
        ViewCompat.requireViewById<View>(view, R.id.btn_generate_diet).setOnClickListener { findNavController().navigate(R.id.diet_lopd) }
    }
}
