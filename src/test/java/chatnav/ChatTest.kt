/*
 * Robolectric tests that drive the chat tab of HomeActivity against a local MembersServer. setUp
 * seeds one member, one conversation and one professional category, and stores the member id as
 * user_id before the activity rule launches HomeActivity. Tests tap Compose nodes on the tab and
 * take each started intent from Robolectric's activity shadow to check its target and extras. Some
 * of those intents are then launched with ActivityScenario to check the view-based screens behind
 * them. Server-side effects are read back through the server's chat recorder and through
 * ConversationsClient and Room.
 */
package chatnav

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.proyecto.fit.tgcustom.APP_PREFERENCES
import com.proyecto.fit.tgcustom.R
import com.zalnerix.chat.ui.activities.ConversationActivity
import com.zalnerix.chat.ui.activities.ProfessionalForNewChatActivity
import com.zalnerix.chat.ui.activities.VideoCallActivity
import com.zalnerix.common.entities.api.settings.Profile
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import com.zalnerix.common.entities.uimodel.chat.ProfessionalCategory
import com.zalnerix.home.HomeActivity
import com.zalnerix.qr.ui.QrActivity
import com.zalnerix.settings.ui.SettingsActivity
import com.zalnerix.wallet.activity.WalletComposeActivity
import membersserver.MembersServer
import notification.ConversationNotification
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
import twilio.ConversationsClient
import twilio.Room
import java.time.Duration

/** The chat tab and the screens it opens, against the members server and conversations stand-ins. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val server = MembersServer()
    private val yoga = ConversationActive(conversationId = "c1", senderName = "Ana", staffName = "Coach Ana", groupName = "Yoga group")
    private val nutrition = ProfessionalCategory("Nutrition", listOf("Luis Gil"))
    /**
     * Chained outside the activity rule, so the server, its data and user_id all exist before
     * HomeActivity is created. commit writes the preference synchronously, whereas apply could
     * still be pending at launch.
     */
    private val setUp = object : ExternalResource() {
        override fun before() {
            server.start()
            server.putMember("m-7", Profile("Eva", "Sanz", "eva@example.com", "600111222", "1990-04-01", "F", "Calle Mayor 1"))
            server.chat.putConversation("m-7", yoga)
            server.chat.putProfessionals(nutrition)
            context.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE).edit().putString("user_id", "m-7").commit()
        }

        // ExternalResource calls after in a finally block, so the server stops even when a test
        // fails.
        override fun after() = server.shutdown()
    }
    private val rule = createAndroidComposeRule<HomeActivity>()
    @get:Rule val chain: RuleChain = RuleChain.outerRule(setUp).around(rule)

    /**
     * Requiring isSelectable tells the tab apart from any other node with the same text.
     */
    private fun tab(label: String) = rule.onNode(hasText(label) and isSelectable())

    /**
     * The tab's content arrives from the server asynchronously. This polls for up to 5 s until the
     * given text is in the tree, then returns the activity whose shadow records started intents.
     */
    private fun openChatTab(shown: String): HomeActivity {
        tab("Chat").performClick()
        rule.waitUntil(5_000) { rule.onAllNodes(hasText(shown)).fetchSemanticsNodes().isNotEmpty() }
        return rule.activity
    }

    /**
     * nextStartedActivity hands out started intents oldest first and removes each one, so calls
     * must follow the order of the taps that started them.
     */
    private fun started(home: HomeActivity, activity: Class<*>): Intent =
        shadowOf(home).nextStartedActivity.also { assertEquals(activity.name, it.component?.className) }

    /**
     * getSerializableExtra(String) is deprecated from API 33 on; this suppression covers its uses
     * in this test.
     */
    @Suppress("DEPRECATION")
    @Test fun chatTabListsTheConversationsAndEachActionStartsItsActivity() {
        val home = openChatTab("Yoga group")
        rule.onNodeWithText("Yoga group").performClick()
        val conversation = started(home, ConversationActivity::class.java)
        // The conversation travels as a Serializable extra and must come back equal to the seeded
        // one; for staffcategory, only the key's presence is checked.
        assertEquals(yoga, conversation.getSerializableExtra("conversation"))
        assertTrue(conversation.extras!!.containsKey("staffcategory"))

        rule.onNodeWithText("Nutrition").performClick()
        val professionals = started(home, ProfessionalForNewChatActivity::class.java)
        assertEquals(nutrition, professionals.getSerializableExtra("category"))
        // Each remaining action is checked by label: its tap must start exactly the paired
        // activity class.
        listOf("QR" to QrActivity::class.java, "Wallet" to WalletComposeActivity::class.java, "Settings" to SettingsActivity::class.java)
            .forEach { (label, activity) -> rule.onNodeWithText(label).performClick().also { started(home, activity) } }

        // Launches the professionals screen from the intent the tap produced, so it gets the real
        // category extra. The category's single professional name is then expected in two nodes.
        ActivityScenario.launch<ProfessionalForNewChatActivity>(professionals)
        rule.onAllNodesWithText("Luis Gil").assertCountEquals(2)
    }

    /**
     * A ring queues an incoming call for the member. Skipping must report "member room skip" to
     * the server and remove the call banner. The test leaves and re-enters the tab to load a
     * second ring. Accepting that ring starts a one-to-one VideoCallActivity whose roomId is the
     * room and whose roomToken is the member id.
     */
    @Test fun incomingCallShowsTheCallerAndSkipOrAcceptReportsItsRoom() {
        server.chat.ring("m-7", "r1", "Coach Leo", "http://localhost:8089/ana.png")
        val home = openChatTab("Incoming video call")
        rule.onNodeWithText("Coach Leo").assertExists()
        rule.onNodeWithText("Skip").performClick()
        // The answer reaches the server asynchronously, so the test polls for the recorded line
        // instead of checking right after the tap.
        rule.waitUntil(5_000) { server.chat.callAnswers == listOf("m-7 r1 skip") }
        rule.onNodeWithText("Incoming video call").assertDoesNotExist()

        server.chat.ring("m-7", "r2", "Coach Leo", "")
        tab("Home").performClick()
        tab("Chat").performClick()
        rule.waitUntil(5_000) { rule.onAllNodes(hasText("Accept")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Accept").performClick()
        val call = started(home, VideoCallActivity::class.java)
        assertEquals(listOf("r2", "m-7"), listOf(call.getStringExtra("roomId"), call.getStringExtra("roomToken")))
        assertTrue(call.getBooleanExtra("isOneToOne", false))
        // Only the last recorded answer is checked, because the earlier skip is still in the list.
        rule.waitUntil(5_000) { server.chat.callAnswers.last() == "m-7 r2 accept" }
    }

    private fun messages(chat: ConversationActivity) = chat.findViewById<LinearLayout>(R.id.ll_messages)!!

    /** The conversation shows its messages once the server's chat token has come back to the main looper. */
    private fun waitForOneMessage(chat: ConversationActivity) {
        // Robolectric's main looper runs posted work only when idled. This loop advances it in 10
        // ms steps until a message view appears or 5 s pass, then requires exactly one child.
        val end = System.currentTimeMillis() + 5_000
        while (messages(chat).childCount == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
        assertEquals(1, messages(chat).childCount)
    }

    /**
     * A message from another identity is seeded first. The typed text must then land after it on
     * the server and as the second message view, and the input must be emptied.
     */
    @Test fun conversationShowsItsMessagesAndSendsWhatIsTypedAfterClosingTheKeyboard() {
        ConversationsClient("coach").sendMessage("c1", "Welcome")
        val home = openChatTab("Yoga group")
        rule.onNodeWithText("Yoga group").performClick()
        // Launching the intent that HomeActivity produced gives the conversation screen the same
        // extras a real tap would.
        ActivityScenario.launch<ConversationActivity>(started(home, ConversationActivity::class.java)).onActivity { chat ->
            waitForOneMessage(chat)
            assertEquals("Yoga group", chat.findViewById<TextView>(R.id.tv_conversation_name)!!.text)
            val input = chat.findViewById<EditText>(R.id.et_message)!!
            val keyboard = chat.getSystemService(InputMethodManager::class.java)!!
            input.requestFocus()
            // The keyboard is shown before sending, so its hidden state afterwards shows that
            // sending closed it.
            keyboard.showSoftInput(input, 0)
            input.setText("See you at six")
            chat.findViewById<View>(R.id.btn_send)!!.performClick()

            assertFalse(shadowOf(keyboard).isSoftInputVisible)
            assertEquals(listOf("coach" to "Welcome", "m-7" to "See you at six"),
                ConversationsClient("m-7").messages("c1").map { it.author to it.body })
            assertEquals("See you at six", (messages(chat).getChildAt(1) as TextView).text.toString())
            assertEquals("", input.text.toString())
        }
    }

    @Test fun conversationPushOpensTheConversation() {
        ConversationsClient("coach").sendMessage("c2", "Your plan is ready")
        val notification = ConversationNotification("c2", "Ana", "Diet plan", "Coach Ana", "")
            .buildNotification(context, Intent(context, ConversationActivity::class.java), false)
        // The notification's content intent is a PendingIntent, and its shadow's savedIntent is
        // the Intent inside it. Launching that intent opens the screen as the push would, titled
        // with the notification's third constructor argument.
        ActivityScenario.launch<ConversationActivity>(shadowOf(notification.contentIntent).savedIntent).onActivity { chat ->
            waitForOneMessage(chat)
            assertEquals("Diet plan", chat.findViewById<TextView>(R.id.tv_conversation_name)!!.text)
            assertEquals("Your plan is ready", (messages(chat).getChildAt(0) as TextView).text.toString())
        }
    }

    @Test fun groupCallShowsItsRoomJoinsShowsWhoIsInAndLeaves() {
        val intent = Intent(context, VideoCallActivity::class.java).putExtra("roomId", "r9").putExtra("roomToken", "m-7")
        // This intent carries no isOneToOne extra. The main button toggles between join and leave.
        // While joined, another identity sees the member in the room, and tapping the first
        // participant view makes it the main participant. Leaving empties both the view list and
        // the room.
        ActivityScenario.launch<VideoCallActivity>(intent).onActivity { call ->
            assertEquals("r9", call.findViewById<TextView>(R.id.tv_room)!!.text)
            val main = call.findViewById<Button>(R.id.btn_main)!!
            val people = call.findViewById<LinearLayout>(R.id.ll_participants)!!
            assertEquals("Join the call", main.text)
            main.performClick()
            assertEquals("Leave the call", main.text)
            assertEquals(listOf("m-7"), Room("r9", "coach").participants)
            people.getChildAt(0).performClick()
            assertEquals("m-7", call.findViewById<TextView>(R.id.tv_main_participant)!!.text)
            main.performClick()
            assertEquals("Join the call", main.text)
            assertEquals(0, people.childCount)
            assertTrue(Room("r9", "coach").participants.isEmpty())
        }
    }

    /**
     * The tutorial must show on the first launch. Once dismissed with "Got it", it must stay
     * hidden on a second, separate launch, so the dismissal outlasts the activity. use closes each
     * scenario before the next one starts.
     */
    @Test fun walletShowsTheTutorialUntilItIsFinished() {
        val tutorial = hasText("Welcome to your wallet", substring = true)
        ActivityScenario.launch(WalletComposeActivity::class.java).use {
            rule.onNodeWithText("Wallet").assertExists()
            rule.onNode(tutorial).assertExists()
            rule.onNodeWithText("Got it").performClick()
            rule.onNode(tutorial).assertDoesNotExist()
        }
        ActivityScenario.launch(WalletComposeActivity::class.java).use {
            rule.onNodeWithText("Wallet").assertExists()
            rule.onNode(tutorial).assertDoesNotExist()
        }
    }
}
