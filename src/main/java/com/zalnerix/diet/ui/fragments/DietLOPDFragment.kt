/*
 * Sends accept taps to ClickHandler with code 12 and observes the view model's diet: each value
 * fills the diet text and hides the accept button.
 */
package com.zalnerix.diet.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import app.ui.clicks.ClickHandler
import bk.DietViewModel
import com.proyecto.fit.tgcustom.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The data-protection notice that the member accepts before the diet is made; accepting
 * (ClickHandler 12) has the server make it, and the screen shows it.
 */
class DietLOPDFragment : Fragment(R.layout.fragment_diet_lopd) {

    /** Public as a Lazy, so that callers outside Kotlin resolve the view model only on use. */
    @JvmField
    val viewModelLazy: Lazy<DietViewModel> = viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val accept = ViewCompat.requireViewById<View>(view, R.id.btn_diet_lopd_accept)
        accept.setOnClickListener(ClickHandler(12, this))
        // Observed with the view's lifecycle, so a recreated view is given the diet already
        // loaded, if any, and hides accept again.
        viewModelLazy.value.diet.observe(viewLifecycleOwner) {
            ViewCompat.requireViewById<TextView>(view, R.id.tv_diet).text = it
            accept.visibility = View.GONE
        }
    }
}
