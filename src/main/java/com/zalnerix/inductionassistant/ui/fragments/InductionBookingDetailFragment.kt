/*
 * Sends back taps to ClickHandler with code 17 and shows the induction's booking text, or a
 * fallback string when it is null.
 */
package com.zalnerix.inductionassistant.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import app.ui.clicks.ClickHandler
import com.proyecto.fit.tgcustom.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import sn.InductionFormViewModel

/**
 * The details of the induction session the member booked; back (ClickHandler 17) returns.
 */
class InductionBookingDetailFragment : Fragment(R.layout.fragment_induction_booking_detail) {

    /**
     * Scoped to this fragment by Koin, so it is its own instance and not the list screen's.
     */
    private val viewModel: InductionFormViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.requireViewById<View>(view, R.id.btn_induction_booking_back).setOnClickListener(ClickHandler(17, this))
        // The text updates on each new induction value.
        viewModel.induction.observe(viewLifecycleOwner) {
            ViewCompat.requireViewById<TextView>(view, R.id.tv_induction_booking).text = it.booking ?: getString(R.string.txt_induction_no_booking)
        }
    }
}
