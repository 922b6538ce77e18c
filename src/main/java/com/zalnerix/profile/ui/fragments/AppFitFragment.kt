/*
 * The fitness-app connection screen. The connect button gets a ClickHandler built with 24. When
 * the view model's connectRequested becomes true, the fragment checks whether the last signed-in
 * account holds the permissions of the fitness-history sign-in options and shows either connected
 * or signed out in the status text.
 */
package com.zalnerix.profile.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import app.ui.clicks.ClickHandler
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.proyecto.fit.tgcustom.R
import googlefit.GoogleFitClientManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.AppFitViewModel

/**
 * Connects a fitness app to the member's profile: the connect button (ClickHandler 24) asks the
 * fitness client whether the member's history may be read, and the screen says what it answered.
 */
class AppFitFragment : Fragment(R.layout.fragment_app_fit) {

    val viewModel: AppFitViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireViewById throws if the id is missing, so a wrong layout fails when the view is
        // created.
        ViewCompat.requireViewById<View>(view, R.id.btn_app_fit_connect).setOnClickListener(ClickHandler(24, this))
        viewModel.connectRequested.observe(viewLifecycleOwner) { requested ->
            if (!requested) return@observe
            // Checked again on each request, with a new GoogleFitClientManager supplying the
            // options every time.
            val connected = GoogleSignIn.hasPermissions(
                GoogleSignIn.getLastSignedInAccount(requireContext()), GoogleFitClientManager().getFitnessHistorySignInOptions()
            )
            ViewCompat.requireViewById<TextView>(view, R.id.tv_app_fit_status)
                .setText(if (connected) R.string.txt_app_fit_connected else R.string.txt_app_fit_signed_out)
        }
    }
}
