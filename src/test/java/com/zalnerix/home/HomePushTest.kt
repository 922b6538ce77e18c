/*
 * Launches HomeActivity with an intent that GeneralNotification.buildNotification has prepared.
 * Home must start NotificationHistoryActivity exactly once, passing the push id and the message as
 * extras. The history screen is then launched from that started intent; it must show the message,
 * and its Back button must finish it.
 */
package com.zalnerix.home

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.zalnerix.notifications.activity.NotificationHistoryActivity
import notification.GeneralNotification
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomePushTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test fun aPushOpensTheNotificationHistoryOnceAndBackReturns() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = Intent(context, HomeActivity::class.java)
        // The intent passed to buildNotification is the same one that launches home, so the launch
        // carries whatever the notification put on it; 42 is the id checked below.
        GeneralNotification("Title", "Class moved to 18:00", "1", 42).buildNotification(context, intent, false)

        ActivityScenario.launch<HomeActivity>(intent).onActivity { home ->
            rule.waitForIdle()
            val started = shadowOf(home).nextStartedActivity
            assertEquals(NotificationHistoryActivity::class.java.name, started.component?.className)
            assertEquals(42, started.getIntExtra("idPush", 0))
            assertEquals("Class moved to 18:00", started.getStringExtra("message"))
            // A second started activity would mean the push was handled twice.
            assertNull(shadowOf(home).nextStartedActivity)

            ActivityScenario.launch<NotificationHistoryActivity>(started).onActivity { history ->
                rule.onNodeWithText("Class moved to 18:00").assertExists()
                rule.onNodeWithContentDescription("Back").performClick()
                // isFinishing after Back shows that the history screen closes itself rather than
                // opening anything new.
                assertTrue(history.isFinishing)
            }
        }
    }
}
