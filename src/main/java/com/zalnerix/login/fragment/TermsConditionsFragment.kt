package com.zalnerix.login.fragment

import androidx.fragment.app.Fragment
import km.TermsBinding
import ni.LoadingDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import qm.TermsViewModel

/**
 * The terms of use and privacy notice, each accepted on its own.
 */
class TermsConditionsFragment : Fragment() {

    val viewModel: TermsViewModel by viewModel()

    lateinit var binding: TermsBinding

    /** Shown while the consents are saved; null while the screen has none. */
    @JvmField
    var loadingDialog: LoadingDialog? = null
}
