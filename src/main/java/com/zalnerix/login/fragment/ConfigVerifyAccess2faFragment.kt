/*
 * Hosts a Compose screen inside a fragment. onCreateView returns a ComposeView whose content gets
 * theme colors from the view model and two action objects built around this fragment.
 * onViewCreated stores the view's NavController and subscribes an access state observer tied to
 * the view lifecycle, and onDestroyView removes it.
 */
package com.zalnerix.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import androidx.navigation.findNavController
import observers.AccessStateObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import verifyscreen.ConfigVerifyAccess2faContent
import verifyviewmodel.ConfigVerifyAccess2faViewModel

class ConfigVerifyAccess2faFragment : Fragment() {

    /**
     * Not private, so other objects holding this fragment can read it.
     */
    val viewModel by viewModel<ConfigVerifyAccess2faViewModel>()
    private lateinit var navController: NavController
    private val accessStateObserver = AccessStateObserver(18, this)

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(inflater.context).apply {
            setContent {
                // The navController passed here is a new Compose controller from
                // rememberNavController. It is separate from the fragment's navController field
                // set in onViewCreated.
                ConfigVerifyAccess2faContent(
                    navController = rememberNavController(),
                    primaryColor = viewModel.appConfig.theme.primaryComposeColor(),
                    secondaryColor = viewModel.appConfig.theme.secondaryComposeColor(),
                    clearAction = ConfigAccess2faClearAction(this@ConfigVerifyAccess2faFragment),
                    navigateAction = ConfigAccess2faNavigateAction(this@ConfigVerifyAccess2faFragment)
                )
            }
        }
    }

    override fun onDestroyView() {
        // The observer is removed after super. Because it was observed with viewLifecycleOwner, it
        // would be dropped at view destruction anyway.
        super.onDestroyView()
        viewModel.accessState.removeObserver(accessStateObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // findNavController throws if the view is not inside a navigation host.
        navController = view.findNavController()

        viewModel.accessState.observe(viewLifecycleOwner, accessStateObserver)
    }
}
