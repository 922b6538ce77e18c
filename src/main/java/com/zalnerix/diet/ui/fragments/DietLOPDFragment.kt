package com.zalnerix.diet.ui.fragments

import androidx.fragment.app.Fragment
import bk.DietViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The data-protection notice that the member accepts before the diet is made.
 */
class DietLOPDFragment : Fragment() {

    /** Public as a Lazy, so that callers outside Kotlin resolve the view model only on use. */
    @JvmField
    val viewModelLazy: Lazy<DietViewModel> = viewModel()
}
