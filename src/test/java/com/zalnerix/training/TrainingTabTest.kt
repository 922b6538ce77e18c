/*
 * Drives the home activity's Training tab and the training screens it opens, under Robolectric,
 * against a local members server that each test instance starts on a fixed port and shuts down
 * afterwards. Each test puts a member and that member's sessions on the server, stores the member
 * id in the app preferences, and then works the screens. Every wait goes through waitUntil, which
 * keeps running the paused main looper so that callbacks posted from server threads reach the
 * views. Screens are located through the navigation host's primary fragment, and each RecyclerView
 * is measured and laid out by hand so that its rows exist as view holders.
 */
package com.zalnerix.training

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.proyecto.fit.tgcustom.APP_PREFERENCES
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.settings.CenterConfiguration
import com.zalnerix.common.entities.api.settings.Profile
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.workout.RoutineSession
import com.zalnerix.home.HomeActivity
import java.time.LocalDate
import membersserver.MembersServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The members-server stand-in, once its port is free (other builds on this machine may hold it). */
fun startServer(): MembersServer {
    // 600 tries with a 100 ms pause between them allow about a minute for another process to
    // release the port. Each try builds a new server, and a failed start is caught by runCatching
    // and counted as a miss.
    repeat(600) {
        // repeat is inline, so this return leaves startServer itself with the first server that
        // started, not just the current try.
        MembersServer().let { if (runCatching { it.start() }.isSuccess) return it }
        Thread.sleep(100)
    }
    // error throws IllegalStateException, which fails the test class with the port number.
    error("port ${MembersServer.PORT} stays busy")
}

/**
 * JUnit builds a new instance for every test method, so the fields below run once per test, and
 * that includes startServer.
 */
@RunWith(RobolectricTestRunner::class)
class TrainingTabTest {
    /**
     * The rule launches HomeActivity before the test body runs. Member data written in the body
     * therefore reaches the app only when a screen loads it, such as when the tab opens or centre
     * recreates the activity.
     */
    @get:Rule val rule = createAndroidComposeRule<HomeActivity>()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * This starts as a field initialiser, before any rule, so the server is listening before the
     * activity is launched.
     */
    private val server = startServer()
    /**
     * LocalDate.toString gives the ISO year-month-day form, which is the key the server uses for
     * the day's sessions.
     */
    private val today = LocalDate.now().toString()

    /**
     * This frees the port for the next test instance's startServer.
     */
    @After fun stop() = server.shutdown()

    /**
     * commit writes the preference synchronously, so "user_id" is already stored when the next
     * step reads it.
     */
    private fun member() {
        server.putMember("m1", Profile("Ana", "Puig", "ana@example.com", "600111222", "1990-04-02", "F", "Carrer Major 1"))
        context.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE).edit().putString("user_id", "m1").commit()
    }

    /** Gives m1's centre [configuration], which home asks for when it starts again, and waits until it is [stored]. */
    private fun centre(configuration: CenterConfiguration, stored: org.koin.core.Koin.() -> Boolean) {
        // The configuration is keyed by the member id "m1", the same id member() stores.
        server.center.putConfiguration("m1", configuration)
        // Recreating the activity makes home fetch the centre again and pick up the configuration
        // just stored.
        rule.activityRule.scenario.recreate()
        // stored runs with the global Koin container as receiver, so the caller can use get<T>()
        // on the app's own objects. Until Koin is ready, the exception counts as not yet stored.
        waitUntil { org.koin.core.context.GlobalContext.get().stored() }
    }

    /**
     * Exercise ids come from the session id, so session(1) holds exercise 10 ("Squat", "3 x 12")
     * and exercise 11 ("Lunge", "2 x 10", not editable). Later checks on ids 10 and [10] depend on
     * this.
     */
    private fun session(id: Int, validated: Boolean = false) = RoutineSession(
        id, 7, id, 1, 1, "Legs $id", validated, mainPart = listOf(
            Exercise(id * 10, id, 2, 1, "Squat", "3 x 12"), Exercise(id * 10 + 1, id, 2, 2, "Lunge", "2 x 10", isEditable = false)
        )
    )

    /**
     * idle runs every task already due on the main looper without moving its clock forward.
     * Delayed work needs idleFor instead.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls for up to five seconds, sleeping 20 ms and then running the main looper between tries.
     * An exception thrown by condition counts as false.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!runCatching(condition).getOrDefault(false) && System.currentTimeMillis() < end) { Thread.sleep(20); idle() }
        // The last check runs outside runCatching, so on timeout the test fails with the
        // condition's own exception or a plain assertion failure.
        assertTrue(condition())
    }

    private fun openTab() {
        // The tab is matched by text and by being selectable, which separates it from any other
        // node reading "Training".
        rule.onNode(hasText("Training") and isSelectable()).performClick()
        // waitForIdle settles Compose, while idle runs the view-side work, such as the fragment
        // transactions the tab switch queued.
        rule.waitForIdle()
        idle()
    }

    /**
     * The cast throws if the activity has no NavHostFragment at training_host.
     */
    private val host get() = rule.activity.supportFragmentManager.findFragmentById(R.id.training_host) as NavHostFragment
    /**
     * NavHostFragment makes the fragment of the shown destination its primary navigation fragment.
     * Before the first navigation this is null, and !! throws; waitUntil counts that as not yet
     * true.
     */
    private val current: Fragment get() = host.childFragmentManager.primaryNavigationFragment!!
    private fun <V : View> find(id: Int): V = current.requireView().requireViewById<V>(id)
    /**
     * A measure of 0 by 0 is an unspecified spec, and the 1000 by 4000 layout then binds the rows
     * that fit. Without it, findViewHolderForAdapterPosition finds no holder.
     */
    private fun list(id: Int) = find<RecyclerView>(id).also { it.measure(0, 0); it.layout(0, 0, 1000, 4000) }
    /**
     * !! throws when position i is not laid out, for example beyond the 4000 pixel height.
     */
    private fun row(list: RecyclerView, i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView

    /**
     * Session 1 is validated and session 2 is not, so one of two sessions is done. The row reads
     * "1 of 2 done" and the progress reads 1 / 2 = 50%.
     */
    @Test fun tabShowsTheDaysSessionsAndTheProgressOnceADay() {
        member()
        server.training.putSession("m1", today, session(1, validated = true))
        server.training.putSession("m1", today, session(2))
        openTab()
        // The wait uses find rather than list because the adapter may not exist until the day's
        // request answers.
        waitUntil { find<RecyclerView>(R.id.recycler_training_sessions).adapter?.itemCount == 2 }
        assertEquals(View.GONE, find<View>(R.id.loading_view).visibility)
        val sessions = list(R.id.recycler_training_sessions)
        assertEquals("✓ Session 1: Legs 1 (1 of 2 done)", (row(sessions, 0) as TextView).text.toString())
        // The progress snackbar appears only after a delay, so the looper clock is moved forward
        // one second.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        val snackbar = find<View>(R.id.snackbar_training_progress)
        assertEquals(View.VISIBLE, snackbar.visibility)
        assertEquals("You have done 50% of your sessions", find<TextView>(R.id.tv_training_progress).text.toString())
        find<View>(R.id.btn_close_training_progress).performClick()
        assertEquals(View.GONE, snackbar.visibility)
        // The week header's picker: today again reloads the day, and the progress stays hidden.
        find<View>(R.id.week_selector).performClick()
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.DatePickerDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // The second request to training/sessions is the reload started by confirming today in the
        // picker.
        waitUntil { server.requests.count { it.path.endsWith("training/sessions") } == 2 }
        // The clock moves by the same second as before, so the snackbar would have had time to
        // reappear if the reload showed it again.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(View.GONE, snackbar.visibility)
    }

    /**
     * No member is stored here, so the day's load fails and ends in the generic error toast.
     */
    @Test fun noAnswerShowsTheGenericError() {
        openTab()
        // The toast text is compared with the app's own string resource, so the check does not
        // depend on the language.
        waitUntil { ShadowToast.getTextOfLatestToast() == context.getString(R.string.txt_generic_error_message) }
        // The loading view must be hidden on failure as well as on success.
        assertEquals(View.GONE, find<View>(R.id.loading_view).visibility)
    }

    /**
     * Goes through the dispatcher so fragment callbacks handle back the same way a device back
     * press would.
     */
    private fun back() { rule.activity.onBackPressedDispatcher.onBackPressed(); idle() }
    /**
     * Confirms whichever AlertDialog was shown last, then runs the click's follow-up work.
     */
    private fun positive() { (org.robolectric.shadows.ShadowAlertDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick(); idle() }
    /**
     * Each list row is a LinearLayout whose second child holds the action buttons. Their order
     * depends on the screen: on the workout list, 0 marks done, 1 edits series, 2 replaces, 3
     * repeats and 4 moves, while on the calendar list, 0 edits series, 1 replaces, 2 moves and 3
     * deletes.
     */
    private fun buttons(row: View) = (row as android.widget.LinearLayout).getChildAt(1) as android.view.ViewGroup

    /** Opens the day's session at [index] and waits for its exercises. */
    private fun openSession(index: Int): WorkoutFragmentAccess {
        // The elvis operator binds tighter than the comparison, so a missing adapter counts as
        // zero rows and the wait goes on.
        waitUntil { current is SessionsTrainingFragmentType && find<RecyclerView>(R.id.recycler_training_sessions).adapter?.itemCount ?: 0 > index }
        row(list(R.id.recycler_training_sessions), index).performClick(); idle()
        // Three rows is what the workout list shows for the two exercises of session().
        waitUntil { current is WorkoutFragmentAccess && find<RecyclerView>(R.id.recycler_workout_details).adapter?.itemCount == 3 }
        return current as WorkoutFragmentAccess
    }

    @Test fun sessionRowOpensTheWorkoutWhoseFinishGoesBackOrCongratulates() {
        member()
        // The predicate reads the permission back through the centre repository, so the test goes
        // on only once home has stored the new configuration.
        centre(CenterConfiguration(canMemberAssignWorkout = true)) { get<xq.CenterRepository>().getCenter().centerPermission.canMemberAssignWorkout }
        server.training.putSession("m1", today, session(1))
        server.training.putSession("m1", today, session(2))
        openTab()
        openSession(0)
        val exercises = list(R.id.recycler_workout_details)
        // An exercise row's first child shows the name and the series joined by " · ".
        assertEquals("Squat · 3 x 12", ((row(exercises, 0) as android.widget.LinearLayout).getChildAt(0) as TextView).text.toString())
        // Pull-to-refresh loads the session again.
        val swipe = find<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        // The listener is a private field of SwipeRefreshLayout, read by reflection so the test
        // can call it just as a finished pull would.
        val refresh = androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
        refresh.onRefresh()
        // Two requests count the first load and the refresh. The spinner must also have stopped.
        waitUntil { server.requests.count { it.path.endsWith("training/sessions/1") } == 2 && !swipe.isRefreshing }
        // A reload that fails says so where the list was; the next one brings the list back.
        fun reloadAs(member: String) { context.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE).edit().putString("user_id", member).commit(); refresh.onRefresh() }
        val title = find<TextView>(R.id.tsv_title)
        reloadAs("nobody")
        waitUntil { title.isShown && title.text == context.getString(R.string.txt_generic_error_message) && !find<View>(R.id.recycler_workout_details).isShown }
        reloadAs("m1")
        waitUntil { !title.isShown && find<View>(R.id.recycler_workout_details).isShown }
        // An exercise row opens its details.
        ((row(list(R.id.recycler_workout_details), 0) as android.widget.LinearLayout).getChildAt(0)).performClick(); idle()
        // The details destination must be current straight after the tap, because the click
        // navigates synchronously once idle has run.
        assertEquals(R.id.workout_details, host.navController.currentDestination!!.id)
        back()
        // Finishing with an exercise not done asks first, then sends the done ones: 200 goes back.
        waitUntil { current is WorkoutFragmentAccess && find<RecyclerView>(R.id.recycler_workout_details).adapter?.itemCount == 3 }
        // Only the squat is marked done, so the lunge is still open and finishing asks for
        // confirmation first.
        buttons(row(list(R.id.recycler_workout_details), 0)).getChildAt(0).performClick(); idle()
        find<View>(R.id.button_finish_workout).performClick(); idle()
        positive()
        // The navigation back to home happens only after the server has answered the executions
        // request.
        waitUntil { host.navController.currentDestination!!.id == R.id.home_fragment }
        // The body lists only exercise 10, the squat of session 1, because it is the one exercise
        // marked done.
        assertEquals("{\"exercises\":[10]}", server.requests.last { it.path.endsWith("sessions/1/executions") }.body)
        // The last session done completes the routine (400): the congratulations show.
        val workout = openSession(1)
        val rows = list(R.id.recycler_workout_details)
        (0..1).forEach { buttons(row(rows, it)).getChildAt(0).performClick(); idle() }
        find<View>(R.id.button_finish_workout).performClick(); idle()
        positive()
        // The result screen is added under an empty tag to the workout fragment's own fragment
        // manager.
        waitUntil { workout.childFragmentManager.findFragmentByTag("") != null }
        val result = workout.childFragmentManager.findFragmentByTag("") as app.dialog.ResultScreenFragment
        assertEquals("Congratulations!", result.resultData!!.title)
        assertEquals("Now choose your next routine.", result.resultData!!.text2)
        // The workout content is left invisible but still laid out behind the result screen.
        assertEquals(View.INVISIBLE, workout.binding.contentLayout.visibility)
    }

    @Test fun myWorkoutAsksHowItWentAndSendsTheAnswer() {
        member()
        // The wait reads the points through the app's configuration holder, so the dialog below
        // can show the ten points.
        centre(CenterConfiguration(isActiveWorkoutMemberProgram = true, pointsWorkoutMember = 10)) {
            get<xq.ViewReferences>().getConfiguration().pointsWorkoutMember == 10
        }
        // copy sets isMyWorkout on the session, which makes finishing go through the my-workout
        // dialog.
        server.training.putSession("m1", today, session(3).copy(isMyWorkout = true))
        openTab()
        val workout = openSession(0)
        val rows = list(R.id.recycler_workout_details)
        (0..1).forEach { buttons(row(rows, it)).getChildAt(0).performClick(); idle() }
        find<View>(R.id.button_finish_workout).performClick(); idle()
        // The my-workout dialog sits in the parent fragment manager, and a click on its root view
        // moves on to the satisfaction question.
        workout.parentFragmentManager.findFragmentByTag(WorkoutFragmentAccess.MY_WORKOUT_DIALOG_TAG)!!.requireView().performClick(); idle()
        val satisfaction = workout.childFragmentManager.findFragmentByTag(WorkoutFragmentAccess.DIALOG_SATISFACTION_TAG)!!
        // text1 includes the configured 10 points.
        assertEquals("Answer and earn 10 points", (satisfaction as app.dialog.ResultScreenFragment).resultData!!.text1)
        satisfaction.requireView().requireViewById<View>(R.id.card_satisfaction_middle).performClick(); idle()
        waitUntil { server.training.satisfactionAnswers.size == 1 }
        // The middle card of the satisfaction question is sent as answer 2.
        assertEquals(2, server.training.satisfactionAnswers[0].get("answer").asInt)
    }

    /**
     * With null, the helper taps the sheet row reading "With machine". With text, it types into
     * the sheet's text field. Both cases then confirm.
     */
    private fun sheetPick(text: String?) {
        val sheet = current.childFragmentManager.findFragmentByTag("SHEET")!!.requireView() as android.view.ViewGroup
        if (text == null) (0 until sheet.childCount).map { sheet.getChildAt(it) }.first { it is TextView && it.text == "With machine" }.performClick()
        else sheet.requireViewById<android.widget.EditText>(R.id.sheet_text).setText(text)
        sheet.requireViewById<View>(R.id.sheet_confirm).performClick(); idle()
    }

    @Test fun detailsPickAnExecutionAndAnObservationAndSaveThem() {
        member()
        // The execution is added before the tab opens so that the details sheet can list it.
        server.training.executions += com.zalnerix.common.entities.api.training.workout.Execution(1, "With machine")
        server.training.putSession("m1", today, session(1))
        openTab()
        openSession(0)
        ((row(list(R.id.recycler_workout_details), 0) as android.widget.LinearLayout).getChildAt(0)).performClick(); idle()
        find<View>(R.id.execution_text).performClick(); idle()
        sheetPick(null)
        assertEquals("With machine", find<TextView>(R.id.execution_text).text.toString())
        val series = list(R.id.series_list)
        // The series "3 x 12" gives three series rows.
        assertEquals(3, series.adapter!!.itemCount)
        row(series, 0).performClick(); idle()
        sheetPick("Slow down")
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // Index 2 of compoundDrawables is the right-hand drawable. It is set once the row has an
        // observation.
        assertTrue((row(series, 0) as TextView).compoundDrawables[2] != null)
        find<View>(R.id.save_button).performClick()
        waitUntil { host.navController.currentDestination!!.id == R.id.workout }
        // Only the first of the three series carries an observation, so the other two entries are
        // null. Exercise 10 is the squat of session 1.
        assertEquals("{\"execution\":\"With machine\",\"observations\":[\"Slow down\",null,null]}", server.training.details(10).toString())
        // With no server the save fails: a toast, and the details stay.
        waitUntil { current is WorkoutFragmentAccess && find<RecyclerView>(R.id.recycler_workout_details).adapter?.itemCount == 3 }
        ((row(list(R.id.recycler_workout_details), 0) as android.widget.LinearLayout).getChildAt(0)).performClick(); idle()
        // With the server down, the save request cannot connect.
        server.shutdown()
        find<View>(R.id.save_button).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == context.getString(R.string.txt_generic_error_message) }
        // On failure the details screen stays the current destination.
        assertEquals(R.id.workout_details, host.navController.currentDestination!!.id)
    }

    private fun text(row: View) = ((row as android.widget.LinearLayout).getChildAt(0) as TextView).text.toString()
    private fun latestDialog() = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
    /**
     * True once the not-editable dialog is in the fragment's child manager under its tag.
     */
    private fun notEditableShown(fragment: Fragment) = fragment.childFragmentManager.findFragmentByTag("NOT_EDITABLE_PRESSED_DIALOG") != null

    @Test fun sessionExerciseEditsReachTheServerAndTheList() {
        member()
        server.training.putSession("m1", today, session(1))
        openTab()
        val workout = openSession(0)
        fun rows() = list(R.id.recycler_workout_details)
        // Repeat: the copy is added at the end (ResultDispatcher 5).
        buttons(row(rows(), 0)).getChildAt(3).performClick(); idle()
        positive()
        waitUntil { rows().adapter!!.itemCount == 4 }
        // The copy keeps the squat's series "3 x 12" and sits at row 2.
        assertEquals("Squat · 3 x 12", text(row(rows(), 2)))
        // Series: the exercise is updated (CallbackDispatcher 3).
        buttons(row(rows(), 0)).getChildAt(1).performClick(); idle()
        latestDialog().requireViewById<android.widget.EditText>(R.id.series_input).setText("4 x 8")
        positive()
        // The series dialog changes only the row whose button was tapped.
        waitUntil { text(row(rows(), 0)) == "Squat · 4 x 8" }
        // Move: the last exercise goes first.
        buttons(row(rows(), 2)).getChildAt(4).performClick(); idle()
        // Item 0 of the move dialog is the first position.
        org.robolectric.Shadows.shadowOf(latestDialog()).clickOnItem(0); idle()
        waitUntil { text(row(rows(), 0)) == "Squat · 3 x 12" && server.training.session("m1", 1)!!.mainPart.size == 3 }
        // The server's order shows the copy moved to the front ("3 x 12"), then the edited squat
        // ("4 x 8"), then the lunge ("2 x 10").
        assertEquals(listOf("3 x 12", "4 x 8", "2 x 10"), server.training.session("m1", 1)!!.mainPart.map { it.series })
        // Replace opens the add-or-replace steps on the exercise.
        buttons(row(rows(), 0)).getChildAt(2).performClick(); idle()
        // Replace starts the add-or-replace host as a new activity rather than navigating inside
        // the tab.
        val started = shadowOf(rule.activity).nextStartedActivity
        assertEquals(TrainingHostActivity::class.java.name, started.component!!.className)
        assertEquals(1, started.getIntExtra("actionCode", -1))
        // An exercise the member may not edit says so.
        buttons(row(rows(), 2)).getChildAt(1).performClick(); idle()
        assertTrue(notEditableShown(workout))
    }

    @Test fun calendarSessionListsItsExercisesAndSendsTheirEdits() {
        member()
        val tomorrow = LocalDate.now().plusDays(1)
        server.training.putSession("m1", tomorrow.toString(), session(4))
        openTab()
        find<View>(R.id.week_selector).performClick(); idle()
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.DatePickerDialog).apply {
            // DatePickerDialog counts months from zero, while LocalDate counts them from one,
            // hence the minus one.
            updateDate(tomorrow.year, tomorrow.monthValue - 1, tomorrow.dayOfMonth)
            getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        }
        waitUntil { find<RecyclerView>(R.id.recycler_training_sessions).adapter?.itemCount == 1 }
        row(list(R.id.recycler_training_sessions), 0).performClick(); idle()
        // A session on a day other than today opens the calendar list instead of the workout.
        assertEquals(R.id.calendar_list, host.navController.currentDestination!!.id)
        val calendar = current
        fun rows() = list(R.id.rv_exercise_list)
        // Row 0 of the calendar list is the session's header, with its number, "Details", name and
        // day on separate lines.
        assertEquals("Session 4\nDetails\nLegs 4\n$tomorrow", text(row(rows(), 0)))
        buttons(row(rows(), 1)).getChildAt(1).let { it.performClick(); idle() }
        // The calendar's replace button starts the add-or-replace host with the same action code
        // as the workout's.
        assertEquals(1, shadowOf(rule.activity).nextStartedActivity.getIntExtra("actionCode", -1))
        buttons(row(rows(), 1)).getChildAt(0).performClick(); idle()
        latestDialog().requireViewById<android.widget.EditText>(R.id.series_input).setText("5 x 5")
        positive()
        // The series edit reaches the server on the first exercise, the squat.
        waitUntil { server.training.session("m1", 4)!!.mainPart[0].series == "5 x 5" }
        buttons(row(rows(), 1)).getChildAt(2).performClick(); idle()
        // Item 1 of the move dialog puts the squat second in the server's session.
        org.robolectric.Shadows.shadowOf(latestDialog()).clickOnItem(1); idle()
        waitUntil { server.training.session("m1", 4)!!.mainPart[1].exercise == "Squat" }
        buttons(row(rows(), 1)).getChildAt(3).performClick(); idle()
        positive()
        // After the delete, only the lunge is left in the server's session.
        waitUntil { server.training.session("m1", 4)!!.mainPart.map { it.exercise } == listOf("Lunge") }
        // The lunge is not editable, so its delete button opens the refusal dialog.
        buttons(row(rows(), 2)).getChildAt(3).performClick(); idle()
        assertTrue(notEditableShown(calendar))
    }

    @Test fun historyListsThePastSessionsOrNamesTheExerciseNeverDone() {
        member()
        server.training.putSession("m1", today, session(1))
        // History is stored only for "Squat", so the lunge's history comes back empty.
        server.training.putHistory("m1", "Squat", com.zalnerix.common.entities.api.training.historical.HistoricalSession("2026-01-05", "3 x 12"))
        openTab()
        openSession(0)
        // Opens the details of the exercise at the given workout row, then taps the details
        // screen's first button, which leads to its history.
        fun history(row: Int) {
            waitUntil { current is WorkoutFragmentAccess && find<RecyclerView>(R.id.recycler_workout_details).adapter?.itemCount == 3 }
            ((row(list(R.id.recycler_workout_details), row) as android.widget.LinearLayout).getChildAt(0)).performClick(); idle()
            buttons(current.requireView()).getChildAt(0).performClick(); idle()
            assertEquals(R.id.historical_sessions, host.navController.currentDestination!!.id)
        }
        history(0)
        waitUntil { find<RecyclerView>(R.id.sessions_list).adapter?.itemCount == 1 }
        // The history row shows its day as day/month/year, followed by the series.
        assertEquals("05/01/2026 · 3 x 12", (row(list(R.id.sessions_list), 0) as TextView).text.toString())
        // Two back presses leave the history and then the details, returning to the workout.
        back(); back()
        history(1)
        // With no past sessions the empty view shows and names the exercise.
        waitUntil { find<View>(R.id.empty_view).visibility == View.VISIBLE }
        assertEquals("Lunge", find<TextView>(R.id.exercise_name_text).text.toString())
    }

    private fun <A : android.app.Activity> launch(type: Class<A>, extras: android.os.Bundle = android.os.Bundle()) =
        androidx.test.core.app.ActivityScenario.launch<A>(android.content.Intent(context, type).putExtras(extras)).also { idle() }

    /**
     * onActivity runs the block on the main thread, so the fragment is read there and returned
     * afterwards. It is the shown destination of the nav host at R.id.fragment.
     */
    private fun <A : androidx.fragment.app.FragmentActivity> androidx.test.core.app.ActivityScenario<A>.screen(): Fragment {
        var fragment: Fragment? = null
        onActivity { fragment = (it.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment }
        return fragment!!
    }

    /**
     * Reads isFinishing on the main thread, so waits can tell when the activity has ended itself.
     */
    private fun <A : androidx.fragment.app.FragmentActivity> androidx.test.core.app.ActivityScenario<A>.finished(): Boolean {
        var finished = false
        onActivity { finished = it.isFinishing }
        return finished
    }

    @Test fun addOrReplaceListsTheElementsByFilterAndSavesTheChosenOne() {
        member()
        server.training.putSession("m1", today, session(1))
        server.training.elements += listOf(
            com.zalnerix.common.entities.uimodel.training.Element(1, "Bench press", "Chest"),
            com.zalnerix.common.entities.uimodel.training.Element(2, "Row", "Back"),
            com.zalnerix.common.entities.uimodel.training.Element(3, "Swimming", "Sports", isActivity = true)
        )
        // The same bundle goes to every launch, so each open starts a fresh host activity on the
        // same session.
        val add = androidx.core.os.bundleOf("actionCode" to 0, "addOrReplaceData" to
            com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData(1, 2, 1, 1))
        // Launches the host activity, taps the filter at the given child index, waits for the
        // element list, taps the row whose text equals element, types the series into the detail
        // screen and saves. It returns the scenario so the caller can check how it ended.
        fun open(filter: Int, element: String, series: String): androidx.test.core.app.ActivityScenario<TrainingHostActivity> {
            val scenario = launch(TrainingHostActivity::class.java, add)
            val listScreen = scenario.screen()
            val filters = listScreen.requireView().requireViewById<android.view.ViewGroup>(R.id.filters)
            filters.getChildAt(filter).performClick()
            lateinit var elements: RecyclerView
            // The view is looked up again on every poll because the list may be replaced once the
            // filter's data arrives.
            waitUntil { elements = listScreen.requireView().requireViewById(R.id.recycler_view); elements.adapter?.itemCount ?: 0 > 3 }
            elements.measure(0, 0); elements.layout(0, 0, 1000, 4000)
            (0 until elements.adapter!!.itemCount).map { row(elements, it) as TextView }.first { it.text == element }.performClick(); idle()
            val detail = scenario.screen()
            detail.requireView().requireViewById<android.widget.EditText>(R.id.series_input).setText(series)
            detail.requireView().requireViewById<View>(R.id.save_button).performClick()
            return scenario
        }
        // Grouped (by muscle): a header per group; saving adds the exercise and ends the steps.
        val grouped = open(0, "Row", "3 x 10")
        waitUntil { grouped.finished() }
        // The saved exercise is appended after the session's own squat and lunge.
        assertEquals(listOf("Squat", "Lunge", "Row"), server.training.session("m1", 1)!!.mainPart.map { it.exercise })
        // Flat (all): a refusal (no series) shows the error dialog.
        val refused = open(7, "Bench press", "")
        // An empty series is refused, and the host shows the shared error dialog under its tag.
        waitUntil { refused.screen().childFragmentManager.findFragmentByTag(errors.ErrorDialogHelper.TAG) != null }
        // A sport activity saves its minutes through its own step.
        val activity = open(0, "Swimming", "30")
        waitUntil { activity.finished() }
        // For a sport activity, the number typed is stored as the series of the exercise added
        // last.
        assertEquals("30", server.training.session("m1", 1)!!.mainPart.last().series)
    }

    @Test fun activityLogKeepsItsDetailsAndSavesOrShowsTheRefusal() {
        member()
        // No member data is needed before launch, because the activity only reads it when saving.
        val scenario = launch(RegisterActivityLogsActivity::class.java)
        fun view(id: Int): View = scenario.screen().requireView().requireViewById(id)
        view(R.id.details_text).performClick(); idle()
        (view(R.id.text_input) as android.widget.EditText).setText("Park loop")
        view(R.id.done_button).performClick(); idle()
        // The text typed in the input step comes back to the details field.
        assertEquals("Park loop", (view(R.id.details_text) as TextView).text.toString())
        view(R.id.details_text).performClick(); idle()
        // Reopening the input step shows the saved text again.
        assertEquals("Park loop", (view(R.id.text_input) as android.widget.EditText).text.toString())
        view(R.id.done_button).performClick(); idle()
        (view(R.id.activity_input) as android.widget.EditText).setText("Running")
        // Saving with no minutes is refused through the error dialog.
        view(R.id.save_button).performClick()
        waitUntil { scenario.screen().childFragmentManager.findFragmentByTag(errors.ErrorDialogHelper.TAG) != null }
        (view(R.id.minutes_input) as android.widget.EditText).setText("30")
        view(R.id.save_button).performClick()
        waitUntil { scenario.finished() }
        // single() also checks that exactly one log reached the server.
        assertEquals("Park loop", server.training.activityLogs.single().get("text").asString)
    }

    @Test fun selfTrainingFiltersAndSearchesTheCatalogueAndTakesARoutine() {
        member()
        val objective = com.zalnerix.common.entities.api.obsalin.Objective(1, "Strength")
        // Each routine is filed under its objective, and templates 11 and 12 each carry one
        // session.
        server.training.putRoutine(objective, com.zalnerix.common.entities.api.obsalin.Template(11, "Full body"), session(5))
        server.training.putRoutine(com.zalnerix.common.entities.api.obsalin.Objective(2, "Cardio"),
            com.zalnerix.common.entities.api.obsalin.Template(12, "Run"), session(6))
        val scenario = launch(SelfTrainingActivity::class.java)
        fun catalogue() = scenario.screen().requireView() as RecyclerView
        // Three items are the filter header at position 0 plus one row for each of the two
        // objectives.
        waitUntil { catalogue().adapter?.itemCount == 3 }
        // Skips the header at position 0 and reads each row's template title, or its objective
        // title when the row has none. This works for both the grouped and the filtered view.
        fun texts() = catalogue().let { list -> list.measure(0, 0); list.layout(0, 0, 1000, 4000)
            (1 until list.adapter!!.itemCount).map { (list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_self_training_template)
                ?: list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_objective_title))!!.text.toString() } }
        assertEquals(listOf("Strength", "Cardio"), texts())
        // The objective filter: item 0 is all routines, then one per objective.
        row(catalogue(), 0).requireViewById<View>(R.id.layout_button).performClick(); idle()
        val selector = scenario.screen().childFragmentManager.findFragmentByTag("SingleSelectorDialogFragment")!!
        val choices = selector.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!.also { it.measure(0, 0); it.layout(0, 0, 1000, 4000) }
        // Choice 0 means all routines and then one per objective, so choice 2 is "Cardio". Its
        // list shows only its template "Run".
        row(choices, 2).requireViewById<View>(R.id.single_selector_clicker).performClick(); idle()
        assertEquals(listOf("Run"), texts())
        assertEquals("Cardio", row(catalogue(), 0).findViewById<TextView>(R.id.tv_showing_routines)!!.text.toString())
        // The search runs a moment after the typing stops, over the routines of the filter.
        row(catalogue(), 0).findViewById<android.widget.EditText>(R.id.et_obsa_lin)!!.setText("fúll")
        waitUntil { texts().isEmpty() }
        row(catalogue(), 0).requireViewById<View>(R.id.layout_button).performClick(); idle()
        scenario.screen().childFragmentManager.findFragmentByTag("SingleSelectorDialogFragment")!!.requireView()
            .findViewById<RecyclerView>(R.id.recycler_view)!!.also { it.measure(0, 0); it.layout(0, 0, 1000, 4000); row(it, 0).requireViewById<View>(R.id.single_selector_clicker).performClick(); idle() }
        // Under all routines the same query finds "Full body", so matching ignores case and
        // accents.
        waitUntil { texts() == listOf("Full body") }
        row(catalogue(), 1).performClick(); idle()
        // The routine: its session's exercises and the button that takes it.
        waitUntil { scenario.screen().view?.findViewById<RecyclerView>(R.id.recycler_obsa_lin_content)?.adapter?.itemCount == 3 }
        val routine = scenario.screen()
        assertEquals(View.VISIBLE, routine.requireView().requireViewById<View>(R.id.layout_button_assign_routine).visibility)
        val exercises = routine.requireView().requireViewById<RecyclerView>(R.id.recycler_obsa_lin_content).also { it.measure(0, 0); it.layout(0, 0, 1000, 4000) }
        // The routine's first row shows its template name, followed by its session's exercises.
        assertEquals("Full body", (row(exercises, 0) as TextView).text.toString())
        row(exercises, 1).performClick(); idle()
        val details = scenario.screen()
        details.requireView().requireViewById<View>(R.id.save_button).performClick(); idle()
        // Saving an exercise of someone else's routine asks first through a confirmation dialog.
        assertTrue(details.childFragmentManager.findFragmentByTag("CONFIRM_DIALOG_TAG") != null)
        androidx.databinding.DataBindingUtil.getBinding<app.ui.binding.QuadTextBaseBinding>(
            details.childFragmentManager.findFragmentByTag("CONFIRM_DIALOG_TAG")!!.requireView())!!.firstText.performClick(); idle()
        assertTrue(scenario.screen() is com.zalnerix.training.obsalin.fragment.ObsaLinSessionListFragment)
        scenario.screen().requireView().requireViewById<View>(R.id.button_assign_routine).performClick()
        waitUntil { scenario.finished() }
        // Assigning calls the endpoint of template 11, the routine that was chosen.
        assertTrue(server.requests.any { it.path.endsWith("self-training/11/assign") })
    }
}

/**
 * The aliases are private to this file and give the fragment classes short names in the waits
 * above.
 */
private typealias WorkoutFragmentAccess = com.zalnerix.training.trainingsession.fragment.WorkoutFragment
private typealias SessionsTrainingFragmentType = com.zalnerix.training.trainingsession.fragment.SessionsTrainingFragment
