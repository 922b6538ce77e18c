/*
 * The height step of sign-up. The back control gets a ClickHandler built with 22, and onNextStep
 * moves on to the terms step after storing the value as height in a copy of the form.
 */
package com.zalnerix.login.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.clicks.ClickHandler
import com.proyecto.fit.tgcustom.R
import signup.onNextStep

/**
 * The sign-up step that asks for the height; back returns to the birthday (ClickHandler 22), and
 * the form goes on to the terms with the height in it.
 */
class StepsHeightFragment : Fragment(R.layout.fragment_steps_height) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The !! makes a layout without steps_back fail when the view is created.
        view.findViewById<View>(R.id.steps_back)!!.setOnClickListener(ClickHandler(22, this))
        onNextStep(view, R.id.action_to_sign_up_terms) { copy(height = it) }
    }
}
