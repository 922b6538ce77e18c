package com.zalnerix.inductionassistant.ui.fragments

import androidx.fragment.app.Fragment

/**
 * The details of an induction session the member booked.
 */
class InductionBookingDetailFragment : Fragment()
