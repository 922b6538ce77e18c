/*
 * Drives the home screen's diary dashboard under Robolectric against a local members server seeded
 * with one member and their diary data. The tests check what the nine dashboard rows show, which
 * screens their buttons open, and how the poll and induction-form screens behave. Every test
 * starts from the state set in start: the server runs, the member id is stored in the app
 * preferences, and only then is HomeActivity launched. Helpers walk the live view tree to reach
 * the RecyclerView and its bound holders. waitUntil advances the main looper and Compose until a
 * condition holds, because content arrives asynchronously.
 */
package diary.ui

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.fit.tgcustom.APP_PREFERENCES
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.settings.Profile
import com.zalnerix.diary.DiaryActivity
import com.zalnerix.home.HomeActivity
import com.zalnerix.inductionassistant.ui.fragments.InductionAssistantListFragment
import com.zalnerix.questionnaires.ui.fragments.InductionFormFragment
import membersserver.MembersServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import qj.PollFragment
import java.time.Duration

/** The tests that see the whole dashboard run on a tall screen; the others on the default one, where it scrolls. */
@RunWith(RobolectricTestRunner::class)
class DiaryDashboardTest {
    /**
     * An empty rule, so it only queries Compose content inside activities the tests launch
     * themselves; waitUntil also uses it to let Compose settle.
     */
    @get:Rule val rule = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val server = MembersServer()
    /**
     * Set inside onActivity at launch, and the helpers read the view tree and started intents from
     * it, so it is only valid after start has run.
     */
    private lateinit var activity: HomeActivity
    private lateinit var scenario: ActivityScenario<HomeActivity>

    /**
     * The member, the diary data and the stored user id must all be in place before the launch,
     * because the dashboard asks the server for its data once the activity starts.
     */
    @Before fun start() {
        server.start()
        server.putMember("m1", Profile("Ana", "Puig", "ana@example.com", "600111222", "1990-04-02", "F", "Carrer Major 1"))
        // commit writes synchronously, so the id is stored before the activity reads the
        // preferences.
        context.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE).edit().putString("user_id", "m1").commit()
        server.diary.diary("m1").apply {
            // Nine values, one for each cell of the weight grid, in the order the first test reads
            // the cells: left to right, then top to bottom.
            lastWeighing = listOf(72.5, 18.2, 55.0, 6.0, 3.1, 55.5, 1650.0, 23.4, 2100.0)
            plan = "Strength"
            planDone = 40
            unreadMessages = 2
            products += "Protein bar"
            entries += "Ran 5 km"
            points = 30
            pollClass = "Spinning"
        }
        scenario = ActivityScenario.launch(HomeActivity::class.java).onActivity { activity = it }
    }

    @After fun stop() {
        scenario.close()
        server.shutdown()
    }

    /**
     * Polls for up to ten seconds. Each pass sleeps 20 ms of real time, advances the paused main
     * looper by 20 ms so posted and delayed work runs, and lets Compose go idle. The final
     * assertTrue checks the condition again, so a timeout fails the test instead of returning
     * quietly.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            rule.waitForIdle()
        }
        assertTrue(condition())
    }

    /**
     * Lazy depth-first walk that yields the view itself and then every descendant, so firstOrNull
     * stops at the first match.
     */
    private fun views(view: View): Sequence<View> =
        sequenceOf(view) + ((view as? ViewGroup)?.children?.flatMap(::views) ?: emptySequence())

    /**
     * Returns the bound holders of the first RecyclerView in the window, in adapter order.
     * Positions that have no holder are dropped, so on a short screen only the rows laid out are
     * counted. With no list or no adapter, the result is empty.
     */
    private val holders get() = views(activity.window.decorView).filterIsInstance<RecyclerView>().firstOrNull()
        ?.let { list -> (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it) } }.orEmpty()

    /**
     * single fails when no holder or several holders of type H are bound, so each call also
     * asserts that the row is there exactly once.
     */
    private inline fun <reified H> holder() = holders.filterIsInstance<H>().single()

    /**
     * Looks up Compose nodes without asserting, so it can sit inside waitUntil conditions.
     */
    private fun shows(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /**
     * The !! makes a missing view id fail at once.
     */
    private fun text(view: View, id: Int) = view.findViewById<TextView>(id)!!.text.toString()

    /** Waits for the diary and the content of each of its nine components, which arrive in no fixed order. */
    private fun loaded() {
        // All nine rows must be bound, which needs the tall screen. Each row must also show its
        // loaded state: loading layouts hidden, the diet container hidden, the diary and shop
        // lists filled, the chat image shown and the rewards' Compose text present.
        waitUntil {
            holders.size == 9 && !holder<TrainingViewHolder>().binding.layoutLoading.isVisible &&
                text(holder<HeaderAssistantViewHolder>().itemView, R.id.tv_header_assistant_diary).isNotEmpty() &&
                !holder<YourAssistantViewHolder>().binding.layoutLoading.isVisible &&
                !holder<LastWeightViewHolder>().binding.layoutLoading.isVisible && !holder<DietViewHolder>().binding.container.isVisible &&
                holder<YourDiaryViewHolder>().binding.recyclerView.childCount > 0 && holder<ShopViewHolder>().binding.products.childCount > 0 &&
                holder<ChatViewHolder>().binding.imageView.isVisible && shows("Rate Spinning")
        }
    }

    /**
     * Takes the next started intent, which Robolectric removes from its queue, and asserts that it
     * targets DiaryActivity. Returns the destination extra, or 0 when that extra is absent.
     */
    private fun startedDestination() =
        shadowOf(activity).nextStartedActivity.let { assertEquals(DiaryActivity::class.java.name, it.component?.className); it.getIntExtra(DiaryActivity.DESTINATION, 0) }

    /**
     * On a 5000 dp tall screen every row binds at once, so holder can find each of them.
     */
    @Config(qualifiers = "w400dp-h5000dp")
    @Test fun dashboardShowsEachComponentOnceWithItsContent() {
        loaded()
        // Each component asks once; the answers load in parallel, so the order they arrive in is not fixed.
        assertEquals(
            listOf("HEADER", "ASSISTANT", "WEIGHT", "TRAINING", "DIET", "DIARY", "CHAT", "SHOP", "REWARDS").sorted(),
            server.requests.filter { it.path.startsWith("/members/me/diary/") }.map { it.path.substringAfterLast("/") }.sorted()
        )
        assertEquals("Hello, Ana", text(holder<HeaderAssistantViewHolder>().itemView, R.id.tv_header_assistant_diary))
        assertEquals("Steps left: 2", text(holder<YourAssistantViewHolder>().itemView, R.id.content_layout))
        val weight = holder<LastWeightViewHolder>().itemView
        // Each cell id is built from its position name and resolved at runtime with getIdentifier.
        // For example, the first seeded value shows in left_top as Weight 72.5 kg, and the fourth
        // shows as Visceral fat 6, with no decimal.
        assertEquals(
            listOf("Weight 72.5 kg", "Fat 18.2 %", "Muscle 55.0 kg", "Visceral fat 6", "Bone 3.1 kg", "Water 55.5 %",
                "Basal 1650 kcal", "BMI 23.4", "Calories 2100 kcal"),
            listOf("left_top", "middle_top", "right_top", "left_middle", "middle_middle", "right_middle", "left_bottom", "middle_bottom", "right_bottom")
                .map { text(weight, context.resources.getIdentifier("tv_info_rectangle_$it", "id", context.packageName)) }
        )
        holder<TrainingViewHolder>().binding.contentLayout.run {
            assertEquals("Strength", title.text.toString())
            // The seeded planDone of 40 drives both the progress bar and the percentage text.
            assertEquals(40, progress.progress)
            assertEquals("40%", subscore.text.toString())
        }
        assertTrue(holder<DietViewHolder>().binding.bodyBinding.root.isVisible)
        assertEquals("Ran 5 km", (holder<YourDiaryViewHolder>().binding.recyclerView.getChildAt(0) as TextView).text.toString())
        assertEquals("Protein bar", (holder<ShopViewHolder>().binding.products.getChildAt(0) as TextView).text.toString())
        assertTrue(holder<ChatViewHolder>().binding.imageView.isVisible)
        // The points line is Compose content, so it is checked through the rule rather than
        // through the holder's views.
        rule.onNodeWithText("Your points: 30").assertExists()
    }

    @Config(qualifiers = "w400dp-h5000dp")
    @Test fun eachComponentButtonOpensItsScreen() {
        loaded()
        holder<LastWeightViewHolder>().binding.btnManualRegisterWeight.root.performClick()
        // Each click is followed at once by its own check, because every startedDestination call
        // consumes one started intent.
        assertEquals(R.id.manual_register_weight, startedDestination())
        holder<DietViewHolder>().binding.headerSection.root.performClick()
        assertEquals(R.id.generate_diet, startedDestination())
        holder<YourAssistantViewHolder>().binding.contentLayout.root.performClick()
        assertEquals(R.id.induction_assistant_list, startedDestination())
        holder<HeaderAssistantViewHolder>().binding.headerAssistant.performClick()
        assertEquals(R.id.qr_nav, startedDestination())
        // The rate button is a Compose node inside the rewards row, so it is clicked through the
        // rule.
        rule.onNodeWithText("Rate Spinning").performClick()
        assertEquals(R.id.poll, startedDestination())
        // These buttons switch tabs inside HomeActivity instead of starting a screen, so they are
        // checked against the nav controller's current route.
        val tabButtons = listOf(
            holder<TrainingViewHolder>().binding.btnAutoAssignRoutine.root to "tabTraining",
            holder<ChatViewHolder>().binding.cardView to "tabChat",
            holder<ShopViewHolder>().binding.btnGoToShop.root to "tabMarketplace",
        )
        tabButtons.forEach { (button, tab) ->
            button.performClick()
            assertEquals(tab, activity.navController.currentDestination?.route)
        }
    }

    /**
     * Unlike holders, first fails when the window has no RecyclerView.
     */
    private val list get() = views(activity.window.decorView).filterIsInstance<RecyclerView>().first()

    /** Scrolls the dashboard to its end until the rewards show. */
    private fun rewards() = waitUntil { list.scrollBy(0, 10_000); shows("Your points: 30") && shows("Rate Spinning") }

    /**
     * Runs on the default screen size, where the dashboard scrolls.
     */
    @Test fun aComponentScrolledBackIntoANewHolderShowsItsContentAgain() {
        // singleOrNull gives null while the header row is scrolled away or not yet bound, so the
        // waits keep polling instead of failing.
        fun greeting() = holders.filterIsInstance<HeaderAssistantViewHolder>().singleOrNull()?.let { text(it.itemView, R.id.tv_header_assistant_diary) }
        waitUntil { greeting() == "Hello, Ana" }
        // The list keeps no holder of the rows scrolled away, so the greeting comes back in a new one.
        list.setItemViewCacheSize(0)
        list.scrollBy(0, 10_000)
        // Emptying the pool while the header is off screen means the scroll back cannot reuse its
        // old holder. A newly created holder must therefore bind the greeting again.
        list.recycledViewPool.clear()
        list.scrollBy(0, -10_000)
        waitUntil { greeting() == "Hello, Ana" }
    }

    @Test fun rewardsShowAfterTheDashboardIsScrolledToItsEndAndBackWhileTheyLoad() {
        // Waits only for the row count, not the content, so the rows are still loading when the
        // scrolls start.
        waitUntil { list.adapter?.itemCount == 9 }
        // Scrolls are done at once, so the rewards, asked for at the end, are still loading when
        // the list is back at its top.
        list.scrollBy(0, 10_000)
        list.scrollBy(0, -10_000)
        rewards()
    }

    /**
     * onActivity runs its block synchronously, so screen is set before it is returned.
     */
    private fun launch(intent: Intent): DiaryActivity {
        lateinit var screen: DiaryActivity
        ActivityScenario.launch<DiaryActivity>(intent).onActivity { screen = it }
        return screen
    }

    /**
     * The !! fails when the nav host has no primary fragment yet.
     */
    private fun DiaryActivity.current() =
        (supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    /** Shown whole inside the window. */
    private fun View.onScreen() = isShown && height > 0 && Rect().let { getGlobalVisibleRect(it) && it.height() == height }

    @Test fun pollFromTheRateButtonSendsTheChosenStarAndItsCloseSendsNothing() {
        // Set before the rewards load, so the submit label carries these 15 points.
        server.diary.diary("m1").pollPoints = 15
        rewards()
        rule.onNodeWithText("Rate Spinning").performClick()
        // The same intent is launched twice: once to check the close button, and once to answer
        // the poll.
        val intent = shadowOf(activity).nextStartedActivity
        val closed = launch(intent)
        rule.onNodeWithContentDescription("Close").performClick()
        assertTrue(closed.isFinishing)

        val poll = launch(intent).current() as PollFragment
        val submit = poll.footer.binding.submitButton
        waitUntil { poll.binding.classNameView.text == "Spinning" && submit.text == "Send (+15 points)" }
        (listOf(poll.binding.classNameView, poll.binding.questionView, submit) + poll.starViews).forEach { assertTrue(it.onScreen()) }
        assertFalse(submit.isEnabled)
        // background.current is the drawable for the button's current state. Its colour while
        // disabled is kept so it can be compared after a star is chosen.
        val disabled = (submit.background.current as ColorDrawable).color
        // Tapping the third star, at index 2, fills stars one to three and leaves four and five
        // outlined, and the rating sent is 3.
        poll.starViews[2].performClick()
        assertEquals(
            listOf(R.drawable.ic_star_poll, R.drawable.ic_star_poll, R.drawable.ic_star_poll, R.drawable.ic_star_poll_line, R.drawable.ic_star_poll_line),
            poll.starViews.map { shadowOf(it.drawable).createdFromResId }
        )
        assertTrue(submit.isEnabled)
        assertNotEquals(disabled, (submit.background.current as ColorDrawable).color)
        submit.performClick()
        waitUntil { server.diary.diary("m1").ratings == listOf(3) && poll.requireActivity().isFinishing }
        // Exactly one POST, from the submit; the closed screen sent none.
        assertEquals(1, server.requests.count { it.method == "POST" && it.path == "/members/me/poll" })
    }

    @Test fun inductionFormCancelCancelsAtTheServerAndLeavesEveryTime() {
        // Waits only for the assistant row to be bound, not for the whole dashboard to load.
        waitUntil { holders.any { it is YourAssistantViewHolder } }
        holder<YourAssistantViewHolder>().binding.contentLayout.root.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        // Searches only the view of the fragment currently shown by the nav host.
        fun DiaryActivity.find(text: String) = views(current().requireView()).firstOrNull { it is TextView && it.text.toString() == text }
        fun DiaryActivity.tap(text: String) {
            waitUntil { find(text) != null }
            find(text)!!.performClick()
        }
        // Five rounds, each with a new DiaryActivity from the same intent. The assistance flag is
        // set again every round, so each cancel has an active assistant at the server.
        repeat(5) {
            server.diary.diary("m1").assistanceActive = true
            val screen = launch(intent)
            screen.tap("○ Induction form")
            waitUntil { screen.current() is InductionFormFragment && screen.find("I don't want the assistant") != null }
            assertTrue(screen.current().requireView().requireViewById<View>(R.id.induction_viewpager).onScreen() && screen.find("I don't want the assistant")!!.onScreen())
            screen.tap("I don't want the assistant")
            // Waits for both effects of the cancel: the flag cleared at the server and the list
            // screen shown again.
            waitUntil { !server.diary.diary("m1").assistanceActive && screen.current() is InductionAssistantListFragment }
            screen.finish()
        }
        // One analytics event per cancel, so five rounds must log it five times.
        assertEquals(5, FirebaseAnalytics.getInstance(activity).loggedEvents.count { it == "Evnt_Btn_InductionSurvey_CancelarAsis" })
    }
}
