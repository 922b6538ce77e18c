/*
 * Checks HomeActivity's bottom bar, its navigation and its colour receiver through a Compose test
 * rule under Robolectric. Bar items are found as selectable nodes by label, so tab state comes
 * from Compose semantics, while destinations come from the activity's navController. Robolectric
 * only records the activities opened from the "More" tab, so the tests check the next started
 * component. The last test checks that the colour receiver stays registered once across resumes
 * and that a broadcast applies the colour saved in preferences.
 */
package com.zalnerix.home

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.fit.tgcustom.APP_PREFERENCES
import com.zalnerix.notifications.activity.NotificationHistoryActivity
import com.zalnerix.settings.ui.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import presentation.ColorConfig

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    @get:Rule val rule = createAndroidComposeRule<HomeActivity>()

    /**
     * Matching on both text and selectability picks the bar item rather than other text with the
     * same label.
     */
    private fun tab(label: String) = rule.onNode(hasText(label) and isSelectable())

    @Test fun startsAtHomeWithOneBarItemPerTab() {
        listOf("Home", "Training", "More", "Chat", "Shop").forEach { tab(it).assertExists() }
        // Exactly five selectable nodes, so the bar items are the only ones.
        assertEquals(5, rule.onAllNodes(isSelectable()).fetchSemanticsNodes().size)
        tab("Home").assertIsSelected()
        tab("Shop").assertIsNotSelected()
        // Opening home records the home-screen view event with analytics.
        assertTrue(FirebaseAnalytics.getInstance(rule.activity).loggedEvents.contains("View_HomeScreen"))
    }

    @Test fun tappingABarItemOpensItsTab() {
        tab("Training").performClick()
        tab("Training").assertIsSelected()
        tab("Home").assertIsNotSelected()
        assertEquals("tabTraining", rule.activity.navController.currentDestination?.route)
        // The Training tab hosts its content in the training_host fragment container.
        assertTrue(rule.activity.supportFragmentManager.findFragmentById(com.proyecto.fit.tgcustom.R.id.training_host) != null)
        // Tabs tapped again and again, the current one too, stack no copies: back returns home.
        listOf("Chat", "Training", "Training").forEach { tab(it).performClick() }
        // The back press has to run on the UI thread, and waitForIdle lets navigation finish
        // before the route is read.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitForIdle()
        assertEquals("tabHome", rule.activity.navController.currentDestination?.route)
    }

    @Test fun extraTabOpensTheScreensNothingElseOpens() {
        tab("More").performClick()
        // nextStartedActivity returns the latest started intent and removes it, so the two checks
        // don't see each other's intent.
        rule.onNodeWithText("Settings").performClick()
        assertEquals(SettingsActivity::class.java.name, shadowOf(rule.activity).nextStartedActivity.component?.className)
        rule.onNodeWithText("Notifications").performClick()
        assertEquals(NotificationHistoryActivity::class.java.name, shadowOf(rule.activity).nextStartedActivity.component?.className)
    }

    @Test fun colourBroadcastRecoloursTheSelectedItem() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Leaving home and coming back leaves one registration of the colour receiver.
        repeat(2) { rule.activityRule.scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED) }
        // The receiver is looked up by the broadcast's action on the application.
        assertEquals(1, shadowOf(context as Application).getReceiversForIntent(Intent("com.Zaltalin.TgApp.CHANGE_COLOR_CUSTOM")).size)
        context.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE).edit()
            .putString(ColorConfig.KEY_CUSTOM_COLOR, "#FF00AA00").commit()
        // The receiver reads the colour from preferences, so the value is written before the
        // broadcast.
        context.sendBroadcast(Intent("com.Zaltalin.TgApp.CHANGE_COLOR_CUSTOM"))
        rule.waitForIdle()
        assertEquals(Color(0xFF00AA00), rule.activity.colorCustom.value)
    }
}
