/*
 * Base class for Robolectric tests that reach health screens through HomeActivity, the way a
 * member does. Before each test it starts a MembersServer, adds member "m1" and signs that id in,
 * and after each test it shuts the server down. open() taps the "More" tab and then a card, and
 * launches the activity the home screen asked to start, since Robolectric only records that
 * request. waitUntil lets server answers that arrive on other threads reach the screen.
 */
package com.zalnerix.healthtest

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.proyecto.fit.tgcustom.APP_PREFERENCES
import com.zalnerix.common.entities.api.settings.Profile
import com.zalnerix.home.HomeActivity
import membersserver.MembersServer
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.robolectric.Shadows.shadowOf

/**
 * Health screens as the member reaches them: the home screen's "More" tab, then a card. The
 * members-server stand-in runs for each test, with member "m1" signed in.
 */
abstract class HealthScreens {
    @get:Rule val home = createAndroidComposeRule<HomeActivity>()
    val context: Context = ApplicationProvider.getApplicationContext()
    val server = MembersServer()

    @Before fun startServer() {
        server.start()
        server.putMember("m1", Profile("Ana", "Puig", "ana@example.com", "600111222", "1990-04-02", "F", "Carrer Major 1"))
        signInAs("m1")
    }

    @After fun stopServer() = server.shutdown()

    /**
     * Writing another id signs that member in for any screen that reads the id afterwards.
     */
    fun signInAs(id: String) =
        context.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE).edit().putString("user_id", id).commit()

    /** Taps the card titled [title] and starts the screen it asks for. */
    fun open(title: String): Activity {
        home.onNode(hasText("More") and isSelectable()).performClick()
        home.onNodeWithText(title).performScrollTo().performClick()
        lateinit var activity: Activity
        // Launches the intent the home activity last asked to start, so the card click must come
        // first.
        ActivityScenario.launch<Activity>(shadowOf(home.activity).nextStartedActivity).onActivity { activity = it }
        idle()
        return activity
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the server's answers, which arrive on other threads, reach the screen. */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        // Each 20 ms round drains the main looper; check fails with "timed out" if the condition
        // still does not hold after about 5 s.
        while (!condition() && System.currentTimeMillis() < end) { Thread.sleep(20); idle() }
        check(condition()) { "timed out" }
    }
}

/** Every view with [id] under [view], in layout order. */
fun views(view: View, id: Int): List<View> = (if (view.id == id) listOf(view) else emptyList()) +
    ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it), id) } } ?: emptyList())
