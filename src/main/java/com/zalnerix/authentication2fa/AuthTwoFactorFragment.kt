package com.zalnerix.authentication2fa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import app.twofactor.AuthCodeRoute
import app.twofactor.TwoFactorScreen
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.compose.KoinContext
import un.AppearanceViewModel

/**
 * Two-step verification, the settings graph's `auth_two_factor`: the choice of how the code
 * arrives, then the code itself. Both are one settings destination, so the two steps are a small
 * NavHost of their own; back on the code returns to the choice, back on the choice leaves
 * settings' two-factor entry.
 */
class AuthTwoFactorFragment : Fragment() {

    /** The centre's colours, which the steps' bars, buttons and dialogs take. */
    private val appearanceViewModel: AppearanceViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            val appearance = appearanceViewModel.appearance
            setContent {
                // Hands the code screen's getViewModel() the running Koin: the compose default is
                // the first Koin the process saw, stale once Koin is started anew.
                KoinContext { Steps(appearance) }
            }
        }

    @Composable
    private fun Steps(appearance: AppearanceViewModel.Appearance) {
        val steps = rememberNavController()
        // Set once the server has taken a code, so the choice shows the option as done.
        var activated by rememberSaveable { mutableStateOf(false) }
        NavHost(navController = steps, startDestination = CHOICE) {
            composable(CHOICE) {
                TwoFactorScreen(
                    accentColor = Color(appearance.primaryColor),
                    contentColor = Color(appearance.secondaryColor),
                    onBackPressed = { findNavController().popBackStack() },
                    onNavToInstrucctions = { steps.navigate(CODE) },
                    showSuccessIcon = activated
                )
            }
            composable(CODE) {
                AuthCodeRoute(
                    colorTopBar = appearance.primaryColor.argb(),
                    colorTintTopBar = appearance.secondaryColor.argb(),
                    onBack = { steps.popBackStack() },
                    onClickViewCancelConfirmation = { done ->
                        activated = activated || done
                        steps.popBackStack()
                    }
                )
            }
        }
    }

    private companion object {
        const val CHOICE = "choice"
        const val CODE = "code"

        /** The code screen takes colours as ARGB longs. */
        fun Int.argb(): Long = toLong() and 0xFFFFFFFFL
    }
}
