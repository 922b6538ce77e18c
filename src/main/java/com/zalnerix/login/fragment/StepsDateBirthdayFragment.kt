package com.zalnerix.login.fragment

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import un.DateRangeViewModel

/**
 * The sign-up step that asks for the birthday.
 */
class StepsDateBirthdayFragment : Fragment() {

    /** Public as a Lazy, so that callers outside Kotlin resolve the view model only on use. */
    @JvmField
    val viewModelLazy: Lazy<DateRangeViewModel> = viewModel()
}
