/*
 * Robolectric checks of three push builders. Each builder turns its fields into a notification
 * from an empty Intent, and the test reads back the extras of the Intent held in the
 * notification's content PendingIntent. General pushes are expected to switch key sets on the
 * boolean argument. Conversation pushes carry a serialized ConversationActive, and workout pushes
 * use the push keys whatever that argument is. One general notification is also posted through
 * BaseNotification, and the shadow NotificationManager is inspected afterwards.
 */
package notification

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.integration.WorkoutMobileOrigin
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationTest {
    /**
     * Robolectric's application; the posted notification and the channel are read back through
     * this same context.
     */
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Reads the Intent that the content PendingIntent wraps, through its Robolectric shadow. It is
     * used only where a content intent is expected; the blank-name case checks contentIntent
     * itself.
     */
    private fun sentIntent(notification: Notification): Intent = shadowOf(notification.contentIntent).savedIntent

    @Test fun generalPushPutsLegacyOrPushKeysAndIsPosted() {
        val legacy = sentIntent(GeneralNotification("T", "Hello", "1", 7).buildNotification(context, Intent(), true))
        // getIntExtra falls back to 0, so reading 7 shows that the id was put rather than
        // defaulted.
        assertEquals(7, legacy.getIntExtra("idPush", 0))
        assertEquals("Hello", legacy.getStringExtra("message"))
        // With the argument true the push-type key is absent, since getStringExtra gives null for
        // a key that was never put.
        assertNull(legacy.getStringExtra("PUSH_TYPE_KEY"))

        val notification = GeneralNotification("T", "Hello", "1", 7).buildNotification(context, Intent(), false)
        val push = sentIntent(notification)
        assertEquals(R.drawable.ic_small_icon, notification.smallIcon.resId)
        assertEquals("1", push.getStringExtra("PUSH_TYPE_KEY"))
        assertEquals("Hello", push.getStringExtra("PUSH_MESSAGE"))
        assertEquals(7, push.getIntExtra("PUSH_ID", 0))

        // The shadow manager lists every posted notification, so a size of exactly 1 shows that
        // this call posted once.
        BaseNotification.notifyWithRandomId(context, notification)
        val manager = context.getSystemService(NotificationManager::class.java)!!
        assertEquals(1, shadowOf(manager).allNotifications.size)
        // The general channel is expected to exist after build and post, so later posts on it are
        // not dropped for lack of a channel.
        assertNotNull(manager.getNotificationChannel("zalnerix_general_channel_01"))
    }

    @Test fun conversationPushCarriesTheConversationUnlessNamesAreBlank() {
        // The third argument becomes the notification title, and the test expects it as the
        // conversation's group name too.
        val notification = ConversationNotification("c1", "Ana", "Group", "Coach", "").buildNotification(context, Intent(), false)
        assertEquals("Group", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        val intent = sentIntent(notification)
        assertEquals("2", intent.getStringExtra("PUSH_TYPE_KEY"))
        // The String-only getSerializableExtra is deprecated from API 33 in favour of the typed
        // overload, hence the suppression.
        @Suppress("DEPRECATION")
        val conversation = intent.getSerializableExtra("conversation") as ConversationActive
        assertEquals("c1", conversation.conversationId)
        assertEquals("Coach", conversation.staffName)
        assertEquals("Group", conversation.groupName)

        // A third argument of a single space is expected to leave the notification with no content
        // intent at all.
        assertNull(ConversationNotification("c1", "Ana", " ", "Coach", "").buildNotification(context, Intent(), false).contentIntent)
    }

    @Test fun workoutPushAlwaysPutsPushKeys() {
        // The argument is true here, yet the push keys are expected, unlike the general push,
        // whose legacy keys appear when it is true.
        val intent = sentIntent(WorkoutNotification("T", "Saved", 3, WorkoutMobileOrigin.GOOGLE_FIT).buildNotification(context, Intent(), true))
        assertEquals("9", intent.getStringExtra("PUSH_TYPE_KEY"))
        assertEquals("Saved", intent.getStringExtra("PUSH_MESSAGE"))
        assertEquals(3, intent.getIntExtra("PUSH_ID", 0))
    }
}
