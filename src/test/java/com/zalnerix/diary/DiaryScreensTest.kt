/*
 * Drives DiaryActivity under Robolectric against a MembersServer seeded for member "m1". Each test
 * opens the activity on a chosen navigation destination and checks both what the screens show and
 * what reaches the server. Setup starts the server and seeds the diary before any launch, because
 * the screens read the signed-in id from shared preferences and fetch from the server as they
 * open. Server answers come back on another thread, so every check that depends on them goes
 * through waitUntil, which alternates sleeping with draining the main looper. Views are always
 * looked up in the navigation host's current fragment, which is read again after each navigation.
 */
package com.zalnerix.diary

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.dialog.ResultScreenFragment
import com.proyecto.fit.tgcustom.APP_PREFERENCES
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.settings.Profile
import com.zalnerix.questionnaires.ui.fragments.QuestionnaireFragment
import membersserver.DiaryRoutes
import membersserver.MembersServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DiaryScreensTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val server = MembersServer()
    /**
     * A getter, so each access asks the server for m1's diary afresh and sees anything the screens
     * have written since.
     */
    private val diary get() = server.diary.diary("m1")
    private lateinit var activity: DiaryActivity

    @Before fun signIn() {
        server.start()
        server.putMember("m1", Profile("Ana", "Puig", "ana@example.com", "600111222", "1990-04-02", "F", "Carrer Major 1"))
        // commit rather than apply, so the id is stored before the activity launches and reads it.
        context.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE).edit().putString("user_id", "m1").commit()
        // Questionnaire 3 has two questions with two options each; the answer test picks the
        // second option of both.
        diary.questionnaires[3] = DiaryRoutes.Questionnaire(
            "Health survey", "About you",
            listOf(DiaryRoutes.Question(1, "Do you smoke?", listOf("Yes", "No")), DiaryRoutes.Question(2, "Sleep?", listOf("<6h", "6-8h")))
        )
        diary.booking = "Monday 10:00 with Marta"
        diary.lastWeighing = listOf(70.0)
    }

    @After fun stop() = server.shutdown()

    private fun start(destination: Int) {
        // Idling after launch lets the navigation graph settle on the destination before any
        // lookup.
        ActivityScenario.launch<DiaryActivity>(DiaryActivity.intent(context, destination)).onActivity { activity = it }
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the members server's answer, which arrives on another thread, reach the screen. */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        // Polls every 20 ms for up to 5 s and drains the main looper each round so posted
        // callbacks run; the final assert checks once more, so a condition that turns true at the
        // deadline still passes.
        while (!condition() && System.currentTimeMillis() < end) { Thread.sleep(20); idle() }
        assertTrue(condition())
    }

    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
    /**
     * The fragment the NavHostFragment shows now; reading it again after a navigation gives the
     * new screen.
     */
    private val current: Fragment get() = host.childFragmentManager.primaryNavigationFragment!!

    /**
     * The !! makes a missing id fail here rather than later with a null.
     */
    private fun <V : View> find(id: Int): V = current.requireView().findViewById<V>(id)!!
    private fun tap(id: Int) { find<View>(id).performClick(); idle() }

    private fun tapText(text: String) {
        waitUntil { findText(current.requireView(), text) != null }
        findText(current.requireView(), text)!!.performClick()
        idle()
    }

    /**
     * Depth-first search that returns the first view whose TextView text equals text exactly;
     * ViewGroups are searched child by child, and any other view ends its branch with null.
     */
    private fun findText(view: View, text: String): View? = if ((view as? TextView)?.text?.toString() == text) view
        else (view as? android.view.ViewGroup)?.children?.firstNotNullOfOrNull { findText(it, text) }

    @Test fun questionnaireFromTheAssistantIsAnsweredAndSent() {
        start(R.id.induction_assistant_list)
        // The assistant list puts "○" before the title of a pending questionnaire.
        tapText("○ Health survey")
        val questionnaire = current as QuestionnaireFragment
        val form = questionnaire.binding.questionnaireInclude
        waitUntil { form.nameForm.text == "Health survey" }
        // The ViewPager2 keeps its pages in a RecyclerView, its first child; the shown page is
        // that RecyclerView's first child, a RadioGroup whose child 0 is the question and whose
        // later children are the options.
        val pager = form.formViewPager.getChildAt(0) as RecyclerView
        // A function, not a value, because the pager rebinds its rows and an old reference may
        // hold a different page.
        fun page() = pager.getChildAt(0) as RadioGroup
        waitUntil { pager.childCount > 0 }
        // Child 2 is the second option, "No", the answer stored below.
        assertEquals("Do you smoke?", (page().getChildAt(0) as TextView).text.toString())
        (page().getChildAt(2) as RadioButton).performClick()
        questionnaire.binding.nextButton.performClick()
        idle()
        // The page turns asynchronously; only once the second question shows and the pager is on
        // index 1 is the button text checked.
        waitUntil { (page().getChildAt(0) as TextView).text == "Sleep?" && form.formViewPager.currentItem == 1 }
        assertEquals("Send", questionnaire.binding.nextButton.text.toString())
        (page().getChildAt(2) as RadioButton).performClick()
        questionnaire.binding.nextButton.performClick()
        // Sending hides the buttons and shows the loading bar until the server answers.
        assertFalse(questionnaire.binding.buttonsLayout.isVisible)
        assertTrue(form.loadingBar.isVisible)
        // The screen leaves the questionnaire once the answers are accepted; the server keeps them
        // under questionnaire 3, keyed by question id.
        waitUntil { current !== questionnaire }
        assertEquals(mapOf("1" to "No", "2" to "6-8h"), diary.answers[3])
    }

    @Test fun assistantListCancelsTheAssistanceAfterItsWarning() {
        start(R.id.induction_assistant_list)
        tap(R.id.btn_induction_cancel)
        // The warning is a ResultScreenFragment added beside the list; nothing changes on the
        // server until its button is pressed.
        val warning = current.parentFragmentManager.fragments.filterIsInstance<ResultScreenFragment>().single()
        assertTrue(diary.assistanceActive)
        warning.requireView().findViewById<View>(R.id.item_button_text_button)!!.performClick()
        waitUntil { !diary.assistanceActive }
    }

    @Test fun bookingDetailShowsTheSessionAndBackReturns() {
        start(R.id.induction_assistant_list)
        // "✓" marks the completed first-session step, which opens the booking detail.
        tapText("✓ First session")
        waitUntil { find<TextView>(R.id.tv_induction_booking).text == "Monday 10:00 with Marta" }
        tap(R.id.btn_induction_booking_back)
        assertEquals(R.id.induction_assistant_list, host.navController.currentDestination?.id)
    }

    @Test fun acceptingTheNoticeLoadsTheDietAndGenerateDietBackReturns() {
        start(R.id.generate_diet)
        tap(R.id.btn_generate_diet)
        tap(R.id.btn_diet_lopd_accept)
        waitUntil { find<TextView>(R.id.tv_diet).text.isNotEmpty() }
        // 2100 kcal split 25/45/30 gives 525 + 945 + 630 = 2100.
        assertEquals("2100 kcal a day: breakfast 525, lunch 945, dinner 630", find<TextView>(R.id.tv_diet).text.toString())
        assertEquals(find<TextView>(R.id.tv_diet).text.toString(), diary.diet)
        // Popping the diet detail returns to generate_diet, whose back button then finishes the
        // activity.
        host.navController.popBackStack()
        idle()
        tap(R.id.btn_generate_diet_back)
        assertTrue(activity.isFinishing)
    }

    @Test fun appFitConnectSaysTheFitnessClientIsSignedOut() {
        // Launched without a destination, so the graph's start destination is shown.
        ActivityScenario.launch(DiaryActivity::class.java).onActivity { activity = it }
        idle()
        tap(R.id.btn_app_fit_connect)
        assertEquals("You are not signed in to Google Fit.", find<TextView>(R.id.tv_app_fit_status).text.toString())
    }

    @Test fun qrButtonNavigatesToTheQrDestination() {
        start(R.id.qr_nav)
        current.requireView().performClick()
        // Clicking the QR destination's root view starts another activity; Robolectric records it
        // instead of showing it, so the test reads its class name.
        assertEquals("com.zalnerix.qr.ui.QrActivity", shadowOf(activity).nextStartedActivity.component?.className)
    }
}
