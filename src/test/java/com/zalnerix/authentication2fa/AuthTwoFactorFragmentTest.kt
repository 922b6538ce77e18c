/*
 * Robolectric tests of the two-step verification setup reached from SettingsActivity. setUp seeds
 * one member and writes user_id before the activity rule launches. openCodeScreen walks from the
 * settings button, through choosing e-mail, to the code screen. submit types a code and waits for
 * the server's answer. destination reads the navigation controller's current destination to check
 * where back leads. The server issues codes, reports whether verification is active and records
 * requests.
 */
package com.zalnerix.authentication2fa

import android.content.Context
import android.view.View
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.proyecto.fit.tgcustom.APP_PREFERENCES
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.settings.Profile
import com.zalnerix.settings.ui.SettingsActivity
import membersserver.MembersServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthTwoFactorFragmentTest {
    private val server = MembersServer()
    private val setUp = object : ExternalResource() {
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<Context>()
            server.start()
            server.putMember("m-7", Profile("Ana", "Ruiz", "ana@example.com", "600111222", "1990-04-01", "F", "Calle Mayor 1"))
            context.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE).edit().putString("user_id", "m-7").commit()
        }

        override fun after() = server.shutdown()
    }
    private val rule = createAndroidComposeRule<SettingsActivity>()
    @get:Rule val chain: RuleChain = RuleChain.outerRule(setUp).around(rule)

    /**
     * Next starts disabled and enables only after an option is picked; the helper asserts both
     * states on the way.
     */
    private fun openCodeScreen() {
        rule.activity.findViewById<View>(R.id.btn_auth2fa)!!.performClick()
        rule.onNodeWithText("Next").assertIsNotEnabled()
        rule.onNodeWithText("By e-mail").performClick()
        rule.onNodeWithText("Next").assertIsEnabled().performClick()
        rule.onNodeWithText("Enter the code").assertExists()
    }

    /**
     * Verification goes through the server, so the answer text is awaited for up to 5 s instead of
     * checked right after the tap.
     */
    private fun submit(code: String, answer: String) {
        rule.onNode(hasSetTextAction()).performTextInput(code)
        rule.onNodeWithText("Next").performClick()
        rule.waitUntil(5_000) { rule.onAllNodes(hasText(answer)).fetchSemanticsNodes().isNotEmpty() }
    }

    /**
     * Returns the current destination id of the NavHostFragment in R.id.fragment, or null when its
     * controller has no destination.
     */
    private fun destination() = (rule.activity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment)
        .navController.currentDestination?.id

    /**
     * A blank code keeps Next disabled. Back from the code screen returns to the option screen,
     * and back again returns to main settings. The whole walk, with nothing submitted, must leave
     * the server's request list empty.
     */
    @Test fun optionEnablesNextWhoseCodeScreenWaitsForACodeAndBackWalksOut() {
        openCodeScreen()
        rule.onNodeWithText("Next").assertIsNotEnabled()
        rule.onNode(hasSetTextAction()).performTextInput("  ")
        rule.onNodeWithText("Next").assertIsNotEnabled()

        rule.onNodeWithContentDescription("Back").performClick()
        rule.onNodeWithText("Protect your account").assertExists()
        assertEquals(R.id.auth_two_factor, destination())
        rule.onNodeWithContentDescription("Back").performClick()
        rule.waitForIdle()
        assertEquals(R.id.main_settings, destination())
        assertTrue(server.requests.isEmpty())
    }

    /**
     * The server-issued code must be accepted: the activation dialog shows and the server reports
     * verification active. The node described by a single space appears on the option screen only
     * after the dialog is accepted.
     */
    @Test fun acceptedCodeShowsTheActivatedDialogThenTheOptionAsDone() {
        openCodeScreen()
        submit(server.issueTwoFactorCode("m-7"), "Two-step verification is on")
        assertTrue(server.isTwoFactorActive("m-7"))

        rule.onNode(hasContentDescription(" ")).assertDoesNotExist()
        rule.onNodeWithText("Accept").performClick()
        rule.onNodeWithText("Protect your account").assertExists()
        rule.onNode(hasContentDescription(" ")).assertExists()
    }

    @Test fun rejectedCodeShowsTheErrorDialogWhoseActionClearsIt() {
        openCodeScreen()
        val issued = server.issueTwoFactorCode("m-7")
        // Picks a six-digit code that is certain to differ from the issued one, so the rejection
        // never depends on a chance match.
        val wrong = if (issued == "000000") "111111" else "000000"
        submit(wrong, "Something did not go well")
        assertFalse(server.isTwoFactorActive("m-7"))

        // Dismissing the error dialog keeps the typed code in the field and leaves Next enabled,
        // so the same code can be sent again.
        rule.onNodeWithText("Try again").performClick()
        rule.onNodeWithText("Something did not go well").assertDoesNotExist()
        rule.onNode(hasSetTextAction()).assertTextContains(wrong)
        rule.onNodeWithText("Next").assertIsEnabled()
    }
}
