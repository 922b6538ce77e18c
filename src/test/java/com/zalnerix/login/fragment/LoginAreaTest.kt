/*
 * Exercises the login area and the settings screens that lead to it, all inside SettingsActivity
 * under Robolectric with a local MembersServer. A RuleChain seeds the server before the compose
 * rule launches the activity with m1 signed in, so every test begins on the settings menu. Helpers
 * reach the screen shown through the NavHostFragment's primary navigation fragment, and the login
 * tab through the view pager inside it. Most flows start by signing out from the menu. Server
 * answers arrive on other threads, so steps that depend on them use waitUntil, while pure view
 * changes only drain the main looper.
 */
package com.zalnerix.login.fragment

import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.dialog.InfoDialogFragment
import com.google.android.material.tabs.TabLayout
import com.proyecto.fit.tgcustom.APP_PREFERENCES
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem
import com.zalnerix.common.entities.api.settings.CenterConfiguration
import com.zalnerix.common.entities.api.settings.Profile
import com.zalnerix.home.HomeActivity
import com.zalnerix.settings.ui.SettingsActivity
import databinding.RegisterBinding
import km.PasswordBinding
import membersserver.MembersServer
import mm.CountryCodeSelectorDialog
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import signup.SignUpRegisterFragment

@RunWith(RobolectricTestRunner::class)
class LoginAreaTest {
    private val preferences = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE)
    private val server = MembersServer()
    private val setUp = object : ExternalResource() {
        override fun before() {
            server.start()
            // m1 and m2 share one e-mail and password in two centres, which gives the account
            // selector two rows; m3 is a separate login.
            server.login.putLogin("m1", profile("Ana", "ana@example.com"), "secret12", "Main centre")
            server.login.putLogin("m2", profile("Ana", "ana@example.com"), "secret12", "Port centre")
            server.login.putLogin("m3", profile("Eva", "eva@example.com"), "other123", "Main centre")
            server.center.putCenter(CentersToRegisterItem(1, "Main centre", "center-1"))
            // This centre is still listed but takes no members, which
            // aCentreNoLongerTakingMembersSaysSo relies on.
            server.center.putCenter(CentersToRegisterItem(2, "Old centre", "center-2"), takesMembers = false)
            // The member password row shows only where the centre allows it.
            preferences.edit().putString("user_id", "m1").putBoolean("center_member_password", true).commit()
        }

        override fun after() = server.shutdown()
    }
    private val rule = createAndroidComposeRule<SettingsActivity>()
    /**
     * setUp runs first and shuts the server down last, so the server lives through the whole life
     * of the activity.
     */
    @get:Rule val chain: RuleChain = RuleChain.outerRule(setUp).around(rule)

    private fun profile(name: String, email: String) = Profile(name, "Puig", email, "600111222", "1990-04-02", "F", "")

    /**
     * SettingsActivity hosts its navigation in R.id.fragment; destination and current both read
     * through this host.
     */
    private val host get() = rule.activity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
    private val destination get() = host.navController.currentDestination!!.id
    private val current: Fragment get() = host.childFragmentManager.primaryNavigationFragment!!
    /**
     * The fragment placed in R.id.initViewPager of the screen shown; it exists only while that
     * screen is the login area.
     */
    private val tab: Fragment get() = current.childFragmentManager.findFragmentById(R.id.initViewPager)!!

    /** Views only: the compose rule's own wait idles for seconds when the screen has no composition. */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Searches the whole activity and throws a NullPointerException if the view is absent.
     */
    private fun <V : View> find(id: Int): V = rule.activity.findViewById(id)!!
    private fun tap(id: Int) { find<View>(id).performClick(); idle() }
    /**
     * Sets the text without idling; the tap that follows drains the looper.
     */
    private fun type(id: Int, text: String) = find<EditText>(id).setText(text)
    /**
     * Uses the compose rule's wait, which fails after 5 seconds.
     */
    private fun waitUntil(condition: () -> Boolean) = rule.waitUntil(5_000, condition)

    /** Signs out from the settings menu, which ends at the login area. */
    private fun signOut() {
        tap(R.id.btn_settings_sign_off)
        waitUntil { destination == R.id.sign_up_login }
    }

    private fun signIn(email: String, password: String) {
        // Every sign-in starts from the settings menu, so it signs out first to reach the login
        // fields.
        signOut()
        type(R.id.login_email, email)
        type(R.id.login_password, password)
        tap(R.id.login_submit)
    }

    private fun accounts() = find<RecyclerView>(R.id.accounts_list)

    /** Signs in as the first account of ana@example.com and accepts both notices. */
    private fun reachTwoStepCheck() {
        signIn("ana@example.com", "secret12")
        // Two rows, because this e-mail and password match both m1 and m2.
        waitUntil { accounts().adapter?.itemCount == 2 }
        accounts().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        tap(R.id.select_button)
        // Ticks both notices, unlike termsSaveEachConsentApart, which ticks only the terms.
        find<CheckBox>(R.id.terms_check_box).isChecked = true
        find<CheckBox>(R.id.privacy_check_box).isChecked = true
        tap(R.id.terms_accept)
        waitUntil { destination == R.id.config_verify_access_2fa }
    }

    /** Opens the sign-up tab and chooses [center] among the centres it offers. */
    private fun signUpAt(center: String): RegisterBinding {
        signOut()
        find<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        idle()
        // The cast fails if the second tab is not a SignUpRegisterFragment.
        val form = (tab as SignUpRegisterFragment).binding
        // A click before a listener is set would not open the centres dialog, so the test waits
        // for one.
        waitUntil { form.centers.hasOnClickListeners() }
        form.centers.performClick()
        val offered = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(listOf("Main centre", "Old centre"), offered.items.map { it.toString() })
        // indexOfFirst gives -1 for a name that is not offered.
        offered.clickOnItem(offered.items.indexOfFirst { it == center })
        assertEquals(center, form.centers.text.toString())
        return form
    }

    /** Fills the sign-up form, the steps and the terms, and signs up. */
    private fun signUp() {
        val form = signUpAt("Main centre")
        form.signInSignUpName.setText("Nil")
        form.signInSignUpEmail.setText("nil@example.com")
        form.signInSignUpPhoneNumber.setText("600333444")
        form.signInSignUpDNI.setText("12345678Z")
        form.signInSignUpPassword.setText("secret12")
        // With every text field filled, submit stays disabled until a country code is picked.
        assertFalse("no country code yet", form.signInSignUpSubmit.isEnabled)

        form.signInSignUpCountryCode.performClick()
        idle()
        val picker = current.childFragmentManager.findFragmentByTag("COUNTRY_CODE_SELECTOR") as CountryCodeSelectorDialog
        val accept = (picker.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
        accept.performClick()
        // Pressing accept with no row chosen must keep the picker open.
        assertTrue("nothing chosen yet", picker.dialog!!.isShowing)
        (picker.dialog as AlertDialog).listView.performItemClick(null, 0, 0)
        accept.performClick()
        idle()
        assertEquals("+34", form.signInSignUpCountryCode.text.toString())
        assertTrue(form.signInSignUpSubmit.isEnabled)
        // Code and number together may not pass 20 characters.
        form.signInSignUpPhoneNumber.setText("600333444555666777")
        // +34 and the 18-digit number make 21 characters, one over the limit; the 9-digit number
        // restored next makes 12.
        assertFalse(form.signInSignUpSubmit.isEnabled)
        form.signInSignUpPhoneNumber.setText("600333444")
        form.signInSignUpSubmit.performClick()
        waitUntil { destination == R.id.steps_date_birthday }

        tap(R.id.steps_info)
        // The info button opens an InfoDialogFragment in the parent fragment manager, tagged
        // INFO_DATA_REQUEST.
        val info = current.parentFragmentManager.findFragmentByTag("INFO_DATA_REQUEST") as InfoDialogFragment
        assertTrue(info.dialog!!.isShowing)
        assertEquals("Why we ask for this", info.infoData.subtitle)
        info.dismiss()
        type(R.id.steps_value, "1990-04-02")
        tap(R.id.steps_next)
        assertEquals(R.id.steps_height, destination)
        // Going back and then forward checks that the steps navigate both ways before the height
        // is entered.
        tap(R.id.steps_back)
        assertEquals(R.id.steps_date_birthday, destination)
        tap(R.id.steps_next)
        type(R.id.steps_value, "172")
        tap(R.id.steps_next)

        assertEquals(R.id.sign_up_terms_conditions, destination)
        // The terms submit stays disabled until its checkbox is ticked.
        assertFalse(find<View>(R.id.sign_in_sign_up_submit).isEnabled)
        find<CheckBox>(R.id.sign_in_sign_up_terms).isChecked = true
        assertTrue(find<View>(R.id.sign_in_sign_up_submit).isEnabled)
        tap(R.id.sign_in_sign_up_submit)
        // Submitting opens a terms dialog, and its button sends the sign-up, which ends at email
        // verification.
        val terms = current.childFragmentManager.findFragmentByTag(SignUpTermsConditionsFragment.TERMS_DIALOG) as DialogFragment
        terms.requireView().findViewById<View>(R.id.item_button_text_button)!!.performClick()
        waitUntil { destination == R.id.verify_email }
    }

    @Test fun signingOutOpensTheLoginTabsWhichSwapTheirScreens() {
        signOut()
        assertTrue(tab is SignInFragment)
        find<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        idle()
        assertTrue(tab is SignUpRegisterFragment)
        find<TabLayout>(R.id.tabs).getTabAt(0)!!.select()
        idle()
        assertTrue(tab is SignInFragment)
    }

    @Test fun signUpGoesThroughTheStepsAndTheTermsToTheServer() {
        signUp()
        // The POST body is checked as raw JSON text, so each expected pair must match its quoting
        // exactly. The pairs tie together values from the form, the steps and the chosen centre's
        // token.
        val body = server.requests.single { it.method == "POST" && it.path == "/members" }.body
        listOf("\"name\":\"Nil\"", "\"phonePrefix\":\"+34\"", "\"birthday\":\"1990-04-02\"", "\"height\":\"172\"", "\"centerToken\":\"center-1\"")
            .forEach { assertTrue(it, it in body) }
        // The id the server gave the new member is stored as the signed-in user.
        assertEquals("member-4", preferences.getString("user_id", null))
    }

    @Test fun aCentreNoLongerTakingMembersSaysSo() {
        signUpAt("Old centre").signInSignUpSubmit.performClick()
        // Reads the latest AlertDialog's message, or null while there is no dialog or no message
        // yet.
        val error = { ShadowAlertDialog.getLatestAlertDialog().findViewById<TextView>(android.R.id.message)?.text?.toString() }
        // The looper is drained inside the condition so that the dialog, which is a view, can
        // appear after the server answers.
        waitUntil { idle(); error() != null }
        assertEquals("This centre is not taking new members right now.", error())
        // The refusal leaves the user on the login area.
        assertEquals(R.id.sign_up_login, destination)
    }

    @Test fun emailVerificationGreetsTheNewMemberResendsAndRefreshesOnReturn() {
        signUp()
        assertEquals("Thank you for signing up, Nil. We have sent an e-mail to nil@example.com.", find<TextView>(R.id.message).text)
        tap(R.id.resend)
        // Two e-mails: one from signing up and one from the resend.
        waitUntil { server.login.verificationEmails("member-4") == 2 }
        assertFalse(server.requests.any { it.path == "/members/me/verification" })
        // Going to STARTED and back to RESUMED stands for returning to the screen, which must then
        // ask the server for the verification status with a GET.
        rule.activityRule.scenario.moveToState(Lifecycle.State.STARTED)
        rule.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        waitUntil { server.requests.any { it.method == "GET" && it.path == "/members/me/verification" } }
    }

    @Test fun accountSelectorListsTheLoginsAccountsAndSignsInAsTheChosenOne() {
        signIn("ana@example.com", "secret12")
        waitUntil { accounts().adapter?.itemCount == 2 }
        // Select stays disabled until a row is chosen.
        assertFalse(find<View>(R.id.select_button).isEnabled)
        val second = accounts().findViewHolderForAdapterPosition(1)!!.itemView as TextView
        // Each row shows the name and the centre, joined by a middle dot.
        assertEquals("Ana · Port centre", second.text)
        second.performClick()
        assertTrue(find<View>(R.id.select_button).isEnabled)
        tap(R.id.select_button)
        // Choosing the second row signs in as m2 and moves on to the terms.
        assertEquals(R.id.terms_conditions, destination)
        assertEquals("m2", preferences.getString("user_id", null))
    }

    @Test fun aRefusedLoginGoesBackToTheSignInAndSaysSo() {
        signIn("ana@example.com", "wrong")
        waitUntil { destination == R.id.sign_up_login }
        assertEquals("The e-mail or the password is not right.", ShadowToast.getTextOfLatestToast())
    }

    @Test fun termsSaveEachConsentApartAndGoOnToTheTwoStepCheck() {
        signIn("ana@example.com", "secret12")
        waitUntil { accounts().adapter?.itemCount == 2 }
        accounts().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        tap(R.id.select_button)
        // Only the terms box is ticked; privacy stays unticked.
        find<CheckBox>(R.id.terms_check_box).isChecked = true
        tap(R.id.terms_accept)
        waitUntil { destination == R.id.config_verify_access_2fa }
        // The server keeps m1's two consents as a pair, and ticking only the terms must store
        // false to true.
        assertEquals(false to true, server.login.consents("m1"))
    }

    @Test fun twoStepCheckSendsAnUnansweredActiveOnboardingToTheInduction() {
        // Sends a two-factor code for m1 straight to the server over HTTP, with the member id
        // header and outside the app, before the login flow starts.
        val code = server.issueTwoFactorCode("m1")
        OkHttpClient().newCall(
            Request.Builder().url("http://localhost:${MembersServer.PORT}/members/me/two-factor")
                .header(MembersServer.MEMBER_ID_HEADER, "m1").post("{\"code\":\"$code\"}".toRequestBody()).build()
        ).execute().close()
        server.login.setOnboarding("m1", active = true, answered = false)
        reachTwoStepCheck()
        val issued = server.login.issueLoginCode("m1")
        // Types a six-character code that always differs from the issued one, so the first attempt
        // is refused.
        rule.onNode(hasSetTextAction()).performTextInput(if (issued == "000000") "111111" else "000000")
        rule.onNodeWithText("Next").performClick()
        rule.waitUntil(5_000) { rule.onAllNodes(hasText("Something did not go well")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Try again").performClick()
        // After Try again, the view model must hold no pending clear event.
        assertTrue((current as ConfigVerifyAccess2faFragment).viewModel.clearEvent.isEmpty())

        // The right code, with onboarding active and unanswered, leads to the induction screen.
        rule.onNode(hasSetTextAction()).performTextReplacement(issued)
        rule.onNodeWithText("Next").performClick()
        waitUntil { destination == R.id.induction }
    }

    @Test fun signingInStoresTheCentresConfigurationThatTheSettingsMenuReads() {
        // m1's centre now disallows the member password, while setUp stored true for it.
        server.center.putConfiguration("m1", CenterConfiguration(isActiveMemberPassword = false))
        reachTwoStepCheck()
        // Waiting for the onboarding request lets sign-in finish its requests before a fresh
        // SettingsActivity reads the stored configuration.
        waitUntil { idle(); server.requests.any { it.path == "/members/me/onboarding" } }
        ActivityScenario.launch(SettingsActivity::class.java).onActivity {
            // The row that setUp's preference enabled is now hidden, so the server's configuration
            // replaced that preference.
            assertEquals(View.GONE, it.requireViewById<View>(R.id.btn_settings_member_password).visibility)
        }
    }

    @Test fun twoStepCheckSendsAnyOtherMemberHome() {
        server.login.setOnboarding("m1", active = true, answered = true)
        reachTwoStepCheck()
        // peek does not consume the intent, so nextStartedActivity below still returns it.
        waitUntil { shadowOf(rule.activity).peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, shadowOf(rule.activity).nextStartedActivity.component!!.className)
    }

    @Test fun recoveringAccessReachesTheServerAndItsDialogIsCleared() {
        signOut()
        tap(R.id.login_recover)
        assertEquals(R.id.recover_data_access, destination)
        rule.onNode(hasSetTextAction()).performTextInput("nobody@example.com")
        rule.onNodeWithText("Send").performClick()
        // An unknown address brings up the error dialog; Accept must clear its event so that it
        // does not come back.
        rule.waitUntil(5_000) { rule.onAllNodes(hasText("No account signs in with that e-mail.")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Accept").performClick()
        assertTrue((current as RecoverDataAccessFragment).recoverViewModel.clearEvent.isEmpty())

        rule.onNode(hasSetTextAction()).performTextReplacement("ana@example.com")
        rule.onNodeWithText("Send").performClick()
        rule.waitUntil(5_000) { rule.onAllNodes(hasText("We have sent you an e-mail with the steps to get back in.")).fetchSemanticsNodes().isNotEmpty() }
        // Only the known address is recorded as a recovery.
        assertEquals(listOf("ana@example.com"), server.login.recoveries)
    }

    @Test fun newPasswordChecksTheRuleAndTheRepeatThenSendsIt() {
        // This row is reachable from the start because setUp stored center_member_password as
        // true.
        tap(R.id.btn_settings_member_password)
        val fields = androidx.databinding.DataBindingUtil.getBinding<PasswordBinding>(current.requireView())!!.passwordFields
        fields.passwordEditText.setText("weak")
        fields.repeatPasswordEditText.setText("weak")
        tap(R.id.submit_button)
        // weak has 4 characters and no digit, so the rule message shows and submit is disabled.
        assertEquals("The password must have 8 to 15 characters, with at least one letter and one number.", fields.passwordLayout.error)
        assertFalse(find<View>(R.id.submit_button).isEnabled)

        fields.passwordEditText.setText("strong123")
        tap(R.id.submit_button)
        // strong123 passes the rule with 9 characters, letters and digits, but the repeat field
        // still holds weak.
        assertEquals("The passwords do not match.", fields.repeatPasswordLayout.error)

        fields.repeatPasswordEditText.setText("strong123")
        tap(R.id.submit_button)
        waitUntil { destination == R.id.main_settings }
        // After sending, the screen returns to the settings menu and the server holds the new
        // password.
        assertEquals("strong123", server.login.password("m1"))
    }
}
