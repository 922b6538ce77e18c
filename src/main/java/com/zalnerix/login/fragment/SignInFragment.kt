/*
 * The sign-in tab passes the typed email and password to the account-selector destination as
 * navigation arguments and links to access recovery. Nothing is checked here: the values go on
 * exactly as typed, even when empty.
 */
package com.zalnerix.login.fragment

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.proyecto.fit.tgcustom.R
import loginviewmodels.AccountSelectorViewModel

/**
 * The sign-in tab: the login typed here goes to the account selector, which asks the members
 * server for its accounts; "forgotten" goes to recovering the access details.
 */
class SignInFragment : Fragment(R.layout.fragment_login) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The !! assertions make a layout that lacks these ids fail when the view is created, not
        // later on a click.
        val email = view.findViewById<EditText>(R.id.login_email)!!
        val password = view.findViewById<EditText>(R.id.login_password)!!
        view.findViewById<View>(R.id.login_submit)!!.setOnClickListener {
            // The text is read when the button is tapped, not when the view is created, so the
            // latest input is sent, under AccountSelectorViewModel's key constants.
            findNavController().navigate(
                R.id.action_to_account_selector,
                bundleOf(
                    AccountSelectorViewModel.EMAIL to email.text.toString(),
                    AccountSelectorViewModel.PASSWORD to password.text.toString()
                )
            )
        }
        view.findViewById<View>(R.id.login_recover)!!.setOnClickListener {
            findNavController().navigate(R.id.action_to_recover_data_access)
        }
    }
}
