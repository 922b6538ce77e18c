/*
 * Runs the whole sign-out as soon as its view exists, then hands over to the login destination;
 * the layout only fills the screen meanwhile.
 */
package com.zalnerix.settings.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.proyecto.fit.tgcustom.R
import googlefit.GoogleFitClientManager
import org.koin.android.ext.android.inject
import session.SessionCache
import session.SessionManager

/**
 * Signs the member out as the account deletion does: the session, Google Fit link, cached user
 * and token are cleared, SIGN_OFF goes out, and the app ends at login.
 */
class SignOutFragment : Fragment(R.layout.generic_text_settings_layout) {

    private val sessionManager: SessionManager by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // These steps run again each time the view is created, since they live in onViewCreated.
        sessionManager.clearSession()
        GoogleFitClientManager.disconnect(sessionManager.context)
        SessionCache.user = null
        sessionManager.tokenStore.token = null
        // setPackage limits the broadcast to receivers in this app's own package.
        requireActivity().sendBroadcast(Intent("com.Zaltalin.TgApp.SIGN_OFF").setPackage(requireContext().packageName))
        // Posted, so the navigation does not start inside the one that opened this screen.
        view.post { findNavController().navigate(R.id.action_navigate_login) }
    }
}
