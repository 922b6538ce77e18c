/*
 * The terms screen. Its accept button is handled by a ClickHandler built with 23 and this
 * fragment. TermsViewModel's saved event dismisses the loading dialog and, when the event is true,
 * navigates to the two-step access check. loadingDialog is created for each new view with the
 * theme's primary colour and is dismissed here.
 */
package com.zalnerix.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ui.clicks.ClickHandler
import com.proyecto.fit.tgcustom.R
import km.TermsBinding
import ni.LoadingDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.android.ext.android.get
import presentation.AppConfig
import qm.TermsViewModel

/**
 * The terms of use and privacy notice, each accepted on its own. Saving the answers
 * (ClickHandler 23) goes on to the sign-in's two-step check.
 */
class TermsConditionsFragment : Fragment() {

    val viewModel: TermsViewModel by viewModel()

    lateinit var binding: TermsBinding

    /** Shown while the consents are saved; null while the screen has none. */
    @JvmField
    var loadingDialog: LoadingDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TermsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Re-created for every new view and tied to the child fragment manager; Koin's get throws
        // if no AppConfig is registered.
        loadingDialog = LoadingDialog(childFragmentManager, get<AppConfig>().theme.primaryColor())
        binding.acceptButton.setOnClickListener(ClickHandler(23, this))
        viewModel.saved.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { saved ->
                loadingDialog?.dismiss()
                // A false result dismisses the dialog and leaves the screen where it is, so the
                // member can try again.
                if (saved) findNavController().navigate(R.id.action_to_config_verify_access_2fa)
            }
        }
    }
}
