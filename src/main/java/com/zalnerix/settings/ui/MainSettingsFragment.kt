/*
 * Builds the settings menu. Each row navigates to its own settings screen. Some rows appear only
 * when a center permission flag, a stored preference flag, or a granted Google Fit permission
 * allows it. The view model supplies the theme value, the stored app version, the permission flags
 * and the session objects. Unlinking Google Fit goes through a confirmation dialog to the view
 * model, and its success side effect returns through observerSideEffect. A broadcast receiver
 * lives from onCreate to onDestroy and tears down the session when the account is deleted.
 */
package com.zalnerix.settings.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.khronos.KhronosSideEffect
import com.zalnerix.common.ui.ZalnerixBottomSheetDialog
import com.zalnerix.common.ui.ZalnerixDialog
import app.settings.binding.AbstractSettingsMenuBinding
import googlefit.GoogleFitClientManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import session.SessionCache
import viewmodel.MainSettingsViewModel

class MainSettingsFragment : Fragment() {
    /**
     * Koin delegate, resolved lazily on first access and scoped to this fragment.
     */
    private val viewModel: MainSettingsViewModel by viewModel()
    /**
     * Assigned in onCreateView and read later by onViewCreated and by the success dialog callback
     * that hides the Google Fit row.
     */
    private lateinit var binding: AbstractSettingsMenuBinding
    /**
     * Taken from the view in onViewCreated; the delete-account receiver uses it to route to login.
     */
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole life; the receiver unregisters itself once handled.
        requireActivity().registerReceiver(receiverDeleteAccount, IntentFilter("com.Zaltalin.TgApp.DELETE_ACCOUNT"))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflates with the fragment's own layoutInflater and does not attach to container; the
        // fragment manager adds the returned root.
        binding = AbstractSettingsMenuBinding.inflate(layoutInflater)

        // Reads the current theme value once, so a later change is not pushed into the binding
        // here.
        binding.settingsValue = viewModel.settingsIndicators.getCenterColor().value

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()

        binding.apply {

            toolbarComponent.toolbarBinding.ibBack.setOnClickListener { activity?.onBackPressed() }

            val versionPreferences = viewModel.settingsInformation
            // The version argument falls back to an empty string when the key is absent or stored
            // as null, so the format never gets a null.
            appVersionText.text =
                getString(
                    R.string.txt_settings_version,
                    versionPreferences.preferences.getString(versionPreferences.appVersionKey, "") ?: ""
                )

            // Each menu row below navigates with a generated directions action; the target screens
            // come from the navigation graph.
            authTwoFactorButton.setOnClickListener {
                findNavController().navigate(
                    MainSettingsFragmentDirections.actionNavigateAuthTwoFactor()
                )
            }

            accessInfoButton.setOnClickListener {
                findNavController().navigate(
                    MainSettingsFragmentDirections.actionNavigateAccessInfoSettings()
                )
            }

            changeLanguageButton.setOnClickListener {
                findNavController().navigate(
                    MainSettingsFragmentDirections.actionNavigateChange()
                )
            }

            dataDownloadButton.setOnClickListener {
                findNavController().navigate(
                    MainSettingsFragmentDirections.actionNavigateDataDownloadSettings()
                )
            }

            deleteAccountButton.setOnClickListener {
                findNavController().navigate(
                    MainSettingsFragmentDirections.actionNavigateDeleteAccount()
                )
            }

            frequentQuestionsButton.setOnClickListener {
                findNavController().navigate(
                    MainSettingsFragmentDirections.actionNavigateFrequentQuestionsSettings()
                )
            }

            // The member password row is only ever made visible here; when the permission is off
            // it keeps its layout visibility, unlike the assistant and facial ID rows, which are
            // set to GONE.
            if (viewModel.settingsIndicators.getCenterInfo().centerPermission.isActiveMemberPassword) {
                memberPasswordButton.visibility = View.VISIBLE
                memberPasswordButton.setOnClickListener {
                    findNavController().navigate(
                        MainSettingsFragmentDirections.actionNavigateMemberPassword()
                    )
                }
            }

            personalInfoButton.setOnClickListener {
                findNavController().navigate(
                    MainSettingsFragmentDirections.actionNavigatePrimaryInfoSettings()
                )
            }

            privacyPolicyButton.setOnClickListener {
                findNavController().navigate(
                    MainSettingsFragmentDirections.actionNavigatePrivacyPolicy()
                )
            }

            assistantConfigButton.apply {
                // Visibility is set in both branches, so the row always follows the onboarding
                // flag whatever the layout default is.
                if (viewModel.settingsIndicators.getCenterInfo().centerPermission.isActiveOnBoarding) {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        findNavController().navigate(
                            MainSettingsFragmentDirections.actionNavigateAssistantConfig()
                        )
                    }
                } else {
                    visibility = View.GONE
                }
            }

            facialIdButton.apply {
                if (viewModel.settingsIndicators.getCenterInfo().centerPermission
                        .isActiveFacialRecognition
                ) {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        findNavController().navigate(
                            MainSettingsFragmentDirections.actionNavigateFacialId()
                        )
                    }
                } else {
                    visibility = View.GONE
                }
            }


            signOffButton.setOnClickListener {
                findNavController().navigate(
                    MainSettingsFragmentDirections.actionNavigateSignOut()
                )
            }

            termsOfUseButton.setOnClickListener {
                findNavController().navigate(
                    MainSettingsFragmentDirections.actionNavigateTermsOfUse()
                )
            }

            val zalnerixPrefs = viewModel.preferences.readZalnerixPrefs()
            // A missing notice-center key counts as false, so the row is shown only after the flag
            // has been stored as true.
            if (zalnerixPrefs.sharedPreferences.getBoolean(zalnerixPrefs.activeNoticeCenterKey, false)) {
                notificationNoticeButton.visibility = View.VISIBLE
                notificationNoticeButton.setOnClickListener {
                    findNavController().navigate(
                        MainSettingsFragmentDirections.actionNavigateNoticeSetting()
                    )
                }
            }

            // region Google fit
            if (
                GoogleSignIn.hasPermissions(
                    GoogleSignIn.getLastSignedInAccount(requireContext()),
                    GoogleFitClientManager().getFitnessHistorySignInOptions()
                )
            ) {
                unlinkGoogleFitButton.apply {
                    setOnClickListener {
                        // Confirming only asks the view model to remove access. The row is hidden
                        // later, when the success side effect arrives and the user presses
                        // continue in its dialog.
                        ZalnerixDialog(
                            title = context.getString(R.string.txt_tracking_devices_disconnect_dialog_title),
                            message = context.getString(R.string.txt_tracking_devices_disconnect_description),
                            icon = R.drawable.ic_khronos_disconnect,
                            positiveButtonText = context.getString(R.string.btn_txt_disconnect),
                            positiveButtonCallback = {
                                viewModel.removeAccessToGoogleFit()
                            },
                            negativeButtonText = context.getString(R.string.btn_text_cancel)
                        )
                            .show(childFragmentManager, null)
                    }
                    visibility = View.VISIBLE
                }
            }
        }
        // Bound to viewLifecycleOwner, so the dialog never opens without a view; onDestroyView
        // also removes it explicitly.
        viewModel.sideEffect.observe(viewLifecycleOwner, observerSideEffect)
    }

    // Clears the session and returns to the login screen once the account is deleted
    private val receiverDeleteAccount = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "com.Zaltalin.TgApp.DELETE_ACCOUNT") {
                // Leaves the current screen before the session state is cleared.
                activity?.onBackPressed()
                val sessionManager = viewModel.sessionManager
                // Teardown runs in order: session store, Google Fit link, cached user, then the
                // stored token.
                sessionManager.clearSession()
                GoogleFitClientManager.disconnect(sessionManager.context)
                // Guarded so that an exception while clearing the cached user does not stop the
                // token reset, the broadcast and the navigation that follow.
                try {
                    SessionCache.user = null
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                sessionManager.tokenStore.token = null
                // Lets other receivers of the sign-off action react to the deleted account.
                activity?.sendBroadcast(Intent("com.Zaltalin.TgApp.SIGN_OFF"))
                val bundle = Bundle()
                // Navigates only when the current destination defines the login action, since
                // NavController.navigate throws IllegalArgumentException for an action it cannot
                // find; the bundle is empty.
                if (navController.currentDestination?.getAction(R.id.action_navigate_login) != null) {
                    navController.navigate(R.id.action_navigate_login, bundle)
                }
                try {
                    // Unregisters after the first handled broadcast. Because unregistering twice
                    // throws, the error is swallowed here, and onDestroy swallows it again.
                    requireActivity().unregisterReceiver(this)
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Handles only RemoveAccessSuccess and ignores every other side effect. The Google Fit row
     * disappears only when the dialog's positive button is pressed.
     */
    private val observerSideEffect = Observer<KhronosSideEffect> { sideEffect ->
        when (sideEffect) {
            KhronosSideEffect.RemoveAccessSuccess -> {
                ZalnerixBottomSheetDialog(
                    title = getString(R.string.txt_tracking_devices_disconnect_success),
                    description = null,
                    positiveButtonText = getString(R.string.btn_continue),
                    positiveButtonCallback = {
                        binding.unlinkGoogleFitButton.visibility = View.GONE
                    },
                ).show(childFragmentManager, null)
            }

            else -> {}
        }
    }

    override fun onDestroyView() {
        viewModel.sideEffect.removeObserver(observerSideEffect)
        super.onDestroyView()
    }

    override fun onDestroy() {
        // runCatching absorbs the IllegalArgumentException thrown when the receiver has already
        // unregistered itself.
        runCatching { requireActivity().unregisterReceiver(receiverDeleteAccount) }
        super.onDestroy()
    }
}
