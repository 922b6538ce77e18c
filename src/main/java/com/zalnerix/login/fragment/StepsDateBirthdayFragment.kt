/*
 * The birthday step of sign-up. The info control gets a ClickHandler built with 21 and this
 * fragment, and onNextStep moves on to the height step after writing the entered value into the
 * form's birthday field through copy.
 */
package com.zalnerix.login.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.clicks.ClickHandler
import com.proyecto.fit.tgcustom.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import signup.onNextStep
import un.AppearanceViewModel

/**
 * The sign-up step that asks for the birthday; "why" explains it (ClickHandler 21), and the form
 * goes on to the height with the birthday in it.
 */
class StepsDateBirthdayFragment : Fragment(R.layout.fragment_steps_date_birthday) {

    /** Public as a Lazy, so that callers outside Kotlin resolve the view model only on use. */
    @JvmField
    val viewModelLazy: Lazy<AppearanceViewModel> = viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.steps_info)!!.setOnClickListener(ClickHandler(21, this))
        // The lambda receives the entered value as it and returns a copy of the form with only
        // birthday replaced.
        onNextStep(view, R.id.action_to_steps_height) { copy(birthday = it) }
    }
}
