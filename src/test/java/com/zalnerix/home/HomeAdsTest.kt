/*
 * Checks how member ads behave in HomeActivity, run under Robolectric against a local
 * MembersServer. Each test seeds the server with one member and stores that member's id in the app
 * preferences. It then adds ads for the member, launches the activity, and polls until the
 * expected screen or server state appears. A blocking ad is a BlockingAdFragment that leaves only
 * once its rules activity returns RESULT_OK. Card ads in the Compose home open a section, open a
 * web page or just close, and the server records each closed ad, so a second launch no longer
 * shows it.
 */
package com.zalnerix.home

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.dialog.BlockingAdFragment
import app.dialog.RulesActivity
import com.proyecto.fit.tgcustom.APP_PREFERENCES
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.ads.AdsData
import com.zalnerix.common.entities.api.ads.AdsType
import com.zalnerix.common.entities.api.settings.Profile
import com.zalnerix.common.ui.activities.WebViewActivity
import membersserver.MembersServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sections.AppSection

@RunWith(RobolectricTestRunner::class)
class HomeAdsTest {
    /**
     * An empty compose rule, because ActivityScenario launches HomeActivity in each test; the rule
     * is only used to find and click Compose nodes.
     */
    @get:Rule val rule = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val server = MembersServer()
    private lateinit var home: HomeActivity

    /**
     * Runs before every test, so the server already holds the member and the preferences already
     * carry user_id when start() launches the activity.
     */
    @Before fun signIn() {
        server.start()
        server.putMember("m1", Profile("Ana", "Puig", "ana@example.com", "600111222", "1990-04-02", "F", "Carrer Major 1"))
        context.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE).edit().putString("user_id", "m1").commit()
    }

    @After fun stop() = server.shutdown()

    /**
     * home always points at the latest launched activity, so a second start() in a test replaces
     * it.
     */
    private fun start() = ActivityScenario.launch(HomeActivity::class.java).onActivity { home = it }

    /**
     * Polls for up to 10 seconds. Every 20 ms it drains the main looper and the compose rule, so
     * that server answers arriving on other threads reach the UI. The final assertTrue turns a
     * timeout into a failure instead of a silent pass.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            rule.waitForIdle()
        }
        assertTrue(condition())
    }

    private fun shows(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /**
     * null while no BlockingAdFragment is attached; singleOrNull also gives null if two were
     * attached, so a duplicate ad fragment would make the waits below fail.
     */
    private val blockingAd get() = home.supportFragmentManager.fragments.filterIsInstance<BlockingAdFragment>().singleOrNull()

    @Test fun blockingAdStaysOverHomeUntilItsRulesAreAccepted() {
        server.ads.put("m1", AdsData(ctaText = "Join the challenge", id = "b1", blocking = true))
        start()
        waitUntil { blockingAd?.isResumed == true }
        // Taps the ad's toolbar action and takes the RulesActivity that home started for a result.
        // It runs that activity and presses accept for RESULT_OK or back otherwise. It then hands
        // the result code to home through Robolectric's receiveResult, because the two scenarios
        // are separate.
        fun rules(result: Int) {
            blockingAd!!.requireView().findViewById<View>(R.id.ib_toolbar_action)!!.performClick()
            val rules = shadowOf(home).nextStartedActivityForResult
            ActivityScenario.launchActivityForResult<RulesActivity>(rules.intent).use { scenario ->
                scenario.onActivity { it.findViewById<View>(if (result == Activity.RESULT_OK) R.id.btn_rules_accept else R.id.ib_toolbar_back)!!.performClick() }
                shadowOf(home).receiveResult(rules.intent, scenario.result.resultCode, null)
            }
            shadowOf(Looper.getMainLooper()).idle()
        }
        // A cancelled rules screen must leave the ad in place and still resumed.
        rules(Activity.RESULT_CANCELED)
        assertTrue(blockingAd!!.isResumed)
        rules(Activity.RESULT_OK)
        // Accepting removes the fragment, and the server must record exactly this one ad as
        // closed.
        waitUntil { blockingAd == null && server.ads.closed("m1") == listOf("b1") }
    }

    /**
     * The three ads are seeded in this order and shown one after another. Each is dismissed by its
     * own action, so the server's closed list grows in the same order.
     */
    @Test fun cardAdsLeadToTheirSectionOrPageAndAClosedAdDoesNotComeBack() {
        val page = "http://localhost:8089/pages/spring-offer"
        server.ads.put("m1", AdsData(ctaText = "Visit the shop", id = "s1", type = AdsType.SECTION.id, section = AppSection.SHOP.id))
        server.ads.put("m1", AdsData(ctaText = "See the offer", id = "w1", type = AdsType.WEB.id, url = page))
        server.ads.put("m1", AdsData(ctaText = "Noted", id = "o1", type = 9))
        start()
        waitUntil { shows("Visit the shop") }
        rule.onNodeWithText("Visit the shop").performClick()
        assertEquals("tabMarketplace", home.navController.currentDestination?.route)
        waitUntil { shows("See the offer") }
        rule.onNodeWithText("See the offer").performClick()
        // The web ad starts WebViewActivity; launching that intent on its own checks that the page
        // URL reaches the WebView.
        val web = shadowOf(home).nextStartedActivity
        ActivityScenario.launch<WebViewActivity>(web).onActivity {
            assertEquals(page, shadowOf(it.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        }
        waitUntil { shows("Noted") }
        // The third ad has no section and no url, so it is dismissed through its Close button.
        rule.onNodeWithContentDescription("Close").performClick()
        waitUntil { server.ads.closed("m1") == listOf("s1", "w1", "o1") }

        start()
        // Waiting for the second ads request proves the relaunched home asked again. With all
        // three ads closed, no Close button may appear.
        waitUntil { server.requests.count { it.path == "/members/me/ads" } == 2 }
        assertTrue(rule.onAllNodesWithContentDescription("Close").fetchSemanticsNodes().isEmpty())
    }
}
