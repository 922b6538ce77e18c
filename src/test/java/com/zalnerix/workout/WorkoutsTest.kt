/*
 * Drives the workout screens, either opened from the home activity's "More" tab cards or launched
 * directly with the intent each expects, under Robolectric against the local members server.
 * Screen-to-screen results are recreated by taking the intent a screen started for a result and
 * handing it an answer through receiveResult, or by calling a result callback object directly.
 * Compose nodes are located by their text, and the last match is taken as the screen on top. Every
 * scenario launched is tracked so that @After closes it before the server stops.
 */
package com.zalnerix.workout

import android.app.Activity
import android.content.Context
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.os.Looper
import androidx.activity.result.ActivityResult
import androidx.compose.ui.test.hasText
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.zalnerix.callbacks2.CallbackDispatcher
import app.zalnerix.callbacks2.WorkoutResultCallback
import com.proyecto.fit.tgcustom.APP_PREFERENCES
import com.zalnerix.common.entities.api.settings.Profile
import com.zalnerix.common.entities.api.workout.WorkoutBlock
import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.api.workout.toItems
import com.zalnerix.common.entities.api.workout.toWorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import com.zalnerix.home.HomeActivity
import com.zalnerix.training.startServer
import com.zalnerix.workout.activities.AddOrReplaceWorkoutExercisesActivity
import com.zalnerix.workout.activities.BookingWorkoutActivity
import com.zalnerix.workout.activities.CloneLoadExercisesActivity
import com.zalnerix.workout.activities.CloneSeriesActivity
import com.zalnerix.workout.activities.CreateWorkoutActivity
import com.zalnerix.workout.activities.DetailExerciseEditableActivity
import com.zalnerix.workout.activities.SaveWorkoutSessionActivity
import com.zalnerix.workout.activities.SeeWorkoutActivity
import com.zalnerix.workout.activities.SelfAssignedWorkoutListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import kotlin.math.abs

/** The workout screens, from the "More" tab's card or the screen that opens each, against the members-server stand-in. */
@RunWith(RobolectricTestRunner::class)
class WorkoutsTest {
    @get:Rule val rule = createAndroidComposeRule<HomeActivity>()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Uses the same port-retrying start as the training tests, so the two classes never hold the
     * port at once.
     */
    private val server = startServer()

    /**
     * Every scenario opened by launch or forResult lands here, so none outlives its test.
     */
    private val scenarios = mutableListOf<ActivityScenario<*>>()

    @After fun stop() {
        // Scenarios are closed before the server stops, so no open screen is still calling it
        // after shutdown.
        scenarios.forEach { it.close() }
        server.shutdown()
    }

    /**
     * Builds a series with number n, reps and optional kilograms. The null and zero arguments are
     * the same for every series in these tests.
     */
    private fun serie(n: Int, reps: String, kg: String?) = WorkoutSeries(null, n, reps, 0, kg, 0)
    /**
     * Squat has two series, 12 reps with 20 kg and 10 reps with 25 kg. The serie labels and clone
     * checks below depend on these values.
     */
    private val squat = WorkoutBlockDetail("SQ", "Squat", series = listOf(serie(1, "12", "20"), serie(2, "10", "25")))
    /**
     * Plank has no weight, so its series carries null kilograms.
     */
    private val plank = WorkoutBlockDetail("PL", "Plank", series = listOf(serie(1, "30", null)))
    private val lunge = WorkoutBlockDetail("LU", "Lunge", series = listOf(serie(1, "8", "10")))

    private fun member() {
        server.putMember("m1", Profile("Ana", "Puig", "ana@example.com", "600111222", "1990-04-02", "F", "Carrer Major 1"))
        context.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE).edit().putString("user_id", "m1").commit()
        // The catalogue supplies the picker and the scan lookup with these three exercises.
        server.workouts.catalogue += listOf(squat, plank, lunge)
    }

    /** A saved workout: a block with a squat and a plank-and-lunge super-serie. */
    private fun legs(name: String = "Legs", objective: Int = 1) = server.workouts.putWorkout("m1", WorkoutDataDto(
        name = name, objective = objective,
        blocks = listOf(WorkoutBlock("Main", listOf(squat, plank.copy(superSerie = "Circuit"), lunge.copy(superSerie = "Circuit"))))
    ))

    /** The last node showing [text]: the screen on top, over the home screen's. */
    private fun node(text: String) = rule.onAllNodesWithText(text).onLast()

    /**
     * Waits up to five seconds for at least one node with the text, in any window.
     */
    private fun shown(text: String) = rule.waitUntil(5_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Waits up to five seconds until no node with the text remains.
     */
    private fun gone(text: String) = rule.waitUntil(5_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }

    /** Waits for [condition], letting the main looper run what the server's answers posted to it. */
    private fun waitFor(condition: () -> Boolean) {
        // Unlike the training tests' wait, an exception thrown by condition is not caught, so it
        // fails the test at once.
        val end = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(condition())
    }

    /**
     * onActivity runs before launch returns, so the lateinit activity is always set. The scenario
     * is kept for closing.
     */
    private fun <A : Activity> launch(intent: Intent): A {
        lateinit var activity: A
        ActivityScenario.launch<A>(intent).also { scenarios += it }.onActivity { activity = it }
        return activity
    }

    /**
     * A scenario launched for a result keeps the result code and data after the activity finishes,
     * so tests can pass them on.
     */
    private fun <A : Activity> forResult(intent: Intent) = ActivityScenario.launchActivityForResult<A>(intent).also { scenarios += it }

    private fun card(title: String): Intent {
        rule.onNode(hasText("More") and isSelectable()).performClick()
        // The card is scrolled into view first, because the tab's list may place it off screen.
        rule.onNodeWithText(title).performScrollTo().performClick()
        // The home activity only starts the card's screen, and Robolectric records that intent
        // without launching it. The caller launches it itself.
        return shadowOf(rule.activity).nextStartedActivity
    }

    /** The activity [activity] started for a result, answered with [code] and [data]. */
    private fun answer(activity: Activity, code: Int, data: Intent? = null): Intent {
        // Idling first lets the click's launch reach the activity, so the pending intent can be
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        // The answer goes to the result launcher registered for that intent.
        shadowOf(activity).receiveResult(started, code, data)
        // Compose then redraws whatever the answer changed before the test checks it.
        rule.waitForIdle()
        // The started intent is returned so the test can check what the screen sent out.
        return started
    }

    /**
     * Builds the answer a picker gives: the exercise turned into the list item under the extra the
     * screens read.
     */
    private fun picked(detail: WorkoutBlockDetail) = Intent().putExtra("EXERCISE_SELECTED_KEY", detail.toWorkoutExerciseItem())

    /** Taps the icon right of [text] nearest its row: the one that opens its menu. */
    private fun tapIconOf(text: String) {
        // The root's layoutInfo identifies the screen a node belongs to, so icons on other windows
        // are left out.
        fun SemanticsNode.screen() = generateSequence(this) { it.parent }.last().layoutInfo
        val row = rule.onAllNodesWithText(text, useUnmergedTree = true).onLast().fetchSemanticsNode()
        // Clickable nodes without text are the icons, searched in the unmerged tree so each one
        // can be matched on its own.
        val icons = rule.onAllNodes(hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text), useUnmergedTree = true)
        val nodes = icons.fetchSemanticsNodes()
        // Keeps icons on the same screen that start right of the text's right edge, then takes the
        // one whose vertical centre is nearest the text's. For example, icons centred 2 and 40
        // pixels away from the row mean the first is tapped. minBy throws if none qualify.
        nodes.indices.filter { nodes[it].screen() === row.screen() && nodes[it].boundsInRoot.left >= row.boundsInRoot.right }
            .minBy { abs(nodes[it].boundsInRoot.center.y - row.boundsInRoot.center.y) }.let { icons[it].performClick() }
    }

    /**
     * The top edge in root coordinates is what the order checks compare, where a smaller value
     * means higher on screen.
     */
    private fun top(text: String) = node(text).fetchSemanticsNode().boundsInRoot.top

    @Test fun listShowsTheMembersWorkoutsAndReloadsOnFilterSearchAndOrder() {
        member()
        legs("Legs", 1)
        legs("Arms", 2)
        legs("Core", 1)
        val list = launch<SelfAssignedWorkoutListActivity>(card("My workouts"))
        shown("Arms")
        // All three workouts are on the server, and the first order shows "Arms", then "Core",
        // then "Legs".
        assertTrue(top("Arms") < top("Core") && top("Core") < top("Legs"))
        node("Filter by").performClick()
        node("Strength").performClick()
        node("Apply").performClick()
        gone("Arms")
        // "Strength" leaves objective 1, so "Arms", filed under objective 2, disappears.
        assertEquals(listOf(1), list.viewModelLazy.value.filtersSelected.objectives)
        // Leaving the filter changes nothing.
        node("Filter by").performClick()
        node("Cancel").performClick()
        // Cancel closes the filter without touching the selection already applied.
        assertEquals(listOf(1), list.viewModelLazy.value.filtersSelected.objectives)
        node("A to Z").performClick()
        // Switching to "A to Z" puts "Legs" above "Core".
        rule.waitUntil(5_000) { top("Legs") < top("Core") }
        // The search "le" keeps "Legs" and drops "Core".
        node("Search workouts").performTextInput("le")
        gone("Core")
        shown("Legs")
        node("Legs").performClick()
        val see = shadowOf(list).nextStartedActivity
        // Tapping a workout starts its see screen with the whole workout in the intent.
        assertEquals("Legs", see.getParcelableExtra<WorkoutDataDto>("workout")?.name)
        node("New workout").performClick()
        assertEquals(CreateWorkoutActivity::class.java.name, shadowOf(list).nextStartedActivity.component?.className)
    }

    @Test fun createShowsMySessionTakesPickedExercisesAndWorkoutsBackSavesAndClosesOnTheScanResult() {
        member()
        val list = launch<SelfAssignedWorkoutListActivity>(card("My workouts"))
        node("New workout").performClick()
        // The list's started intent is launched as a real CreateWorkoutActivity.
        val create = launch<CreateWorkoutActivity>(shadowOf(list).nextStartedActivity)
        shown("My session")
        // The picker lists the catalogue and hands back the exercise tapped (WRC 2).
        node("Add exercise").performClick()
        // The picker runs as a real activity, and its result is then handed to the create screen
        // as if it had finished normally.
        val pick = shadowOf(create).nextStartedActivityForResult.intent
        val picker = forResult<AddOrReplaceWorkoutExercisesActivity>(pick)
        shown("Lunge")
        node("Squat").performClick()
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, picker.result.resultData)
        picker.close()
        // The picked squat appears with its two series and the first series' values: 2 × 12 · 20
        // kg.
        shown("2 × 12 · 20 kg")
        // A workout edited on the see screen comes back (CD 6).
        node("See").performClick()
        // The intent sent to the see screen carries the current workout, whose first exercise is
        // the squat just added.
        assertEquals("Squat", answer(create, Activity.RESULT_OK, Intent().putExtra("WORKOUT_SCREEN", legs("Legs again")))
            .getParcelableExtra<WorkoutDataDto>("workout")!!.blocks[0].details[0].title)
        // The workout handed back replaces the one on screen, so its name shows.
        shown("Legs again")
        // An exercise of the super-serie is put in another's place (SC 4).
        node("Plank").performClick()
        answer(create, Activity.RESULT_OK, picked(squat))
        // The squat takes the plank's place, and the check on index 1 confirms it keeps the
        // plank's super-serie "Circuit".
        assertEquals(listOf("Squat", "Squat", "Lunge"), create.viewModel.workout.value.blocks[0].details.map { it.title })
        assertEquals("Circuit", create.viewModel.workout.value.blocks[0].details[1].superSerie)
        node("Save").performClick()
        // Saving writes the workout to the server, and the wait reads it back there by its
        // exercise titles.
        waitFor { server.workouts.workouts("m1").any { w -> w.blocks[0].details.map { it.title } == listOf("Squat", "Squat", "Lunge") } }
        // Whatever the scan answers, the screen closes (RD 8).
        node("Scan").performClick()
        answer(create, Activity.RESULT_CANCELED)
        // Even a cancelled scan finishes the create screen.
        assertTrue(create.isFinishing)
    }

    @Test fun bookingLoadsItsWorkoutAndEachResultUpdatesIt() {
        member()
        // putWorkout gives back the stored workout, and only its id is passed on, so the booking
        // screen loads the rest from the server.
        val id = legs().idWorkout
        val booking = launch<BookingWorkoutActivity>(Intent(context, BookingWorkoutActivity::class.java).putExtra("workout", WorkoutDataDto(id)))
        shown("Legs")
        // The super-serie title shows the count of its exercises, here plank and lunge.
        shown("Circuit (2)")
        // An exercise picked (WRC 1); a cancelled pick changes nothing.
        node("Add exercise").performClick()
        answer(booking, Activity.RESULT_OK, picked(plank))
        node("Add exercise").performClick()
        answer(booking, Activity.RESULT_CANCELED, picked(lunge))
        // The picked plank is appended, while the cancelled pick adds nothing, even though it
        // carries an exercise.
        assertEquals(listOf("Squat", "Plank", "Lunge", "Plank"), booking.viewModel.workout.value.blocks[0].details.map { it.title })
        // A scanned code adds its exercise (SC 3).
        node("Scan").performClick()
        // The code "lu" finds the lunge, whose code is "LU", so the lookup ignores case.
        answer(booking, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", "lu"))
        waitFor { booking.viewModel.workout.value.blocks[0].details.last().title == "Lunge" }
        // The super-serie's menu opens the read-only reorder preview; back hands the super-serie back (CD 5).
        tapIconOf("Circuit (2)")
        node("Reorder").performClick()
        shown("Main")
        // Back is pressed on the UI thread, where the dispatcher must run.
        rule.runOnUiThread { booking.onBackPressedDispatcher.onBackPressed() }
        shown("Circuit (2)")
        val circuit = booking.viewModel.workout.value.toItems().filterIsInstance<WorkoutSuperSerieItem>().single()
        // The callback object is called directly with the super-serie's exercises reversed, as a
        // finished reorder screen would send them.
        CallbackDispatcher(5, booking).onActivityResult(
            ActivityResult(Activity.RESULT_OK, Intent().putExtra("SUPER_SERIE_ORDERED", circuit.copy(exercises = circuit.exercises.reversed())))
        )
        // Only the two super-serie members swap, Plank, Lunge becoming Lunge, Plank, while the
        // plank and lunge added later stay at the end.
        assertEquals(listOf("Squat", "Lunge", "Plank", "Plank", "Lunge"), booking.viewModel.workout.value.blocks[0].details.map { it.title })
        // The workout seen and saved there comes back (RD 7).
        node("See").performClick()
        answer(booking, Activity.RESULT_OK, Intent().putExtra("WORKOUT_SCREEN", legs("Legs seen")))
        shown("Legs seen")
    }

    @Test fun seeTakesPicksAndTheBookedWorkoutBack() {
        member()
        val see = launch<SeeWorkoutActivity>(Intent(context, SeeWorkoutActivity::class.java).putExtra("workout", legs()))
        shown("Circuit (2)")
        // An exercise put in another's place (SC default).
        tapIconOf("Squat")
        node("Replace").performClick()
        // The squat is replaced with the lunge, giving Lunge, Plank, Lunge.
        answer(see, Activity.RESULT_OK, picked(lunge))
        // One added to the super-serie (WRC 4).
        tapIconOf("Circuit (2)")
        node("Add exercise").performClick()
        answer(see, Activity.RESULT_OK, picked(squat))
        // Adding to the super-serie raises its count from 2 to 3.
        shown("Circuit (3)")
        assertEquals(listOf("Lunge", "Plank", "Lunge", "Squat"), see.viewModel.workout.value.blocks[0].details.map { it.title })
        // A pick that comes back with no super-serie selected, as after the screen was recreated, is added on its own (WRC 4).
        WorkoutResultCallback(4, see).onActivityResult(ActivityResult(Activity.RESULT_OK, picked(plank)))
        assertEquals(listOf("Lunge", "Plank", "Lunge", "Squat", "Plank"), see.viewModel.workout.value.blocks[0].details.map { it.title })
        // Booked and saved there, the workout comes back (CD default).
        node("Book").performClick()
        val booked = answer(see, Activity.RESULT_OK, Intent().putExtra("WORKOUT_SCREEN", legs("Legs booked")))
        // The booking screen was started with this intent, and its answer replaces the workout
        // shown.
        assertEquals(BookingWorkoutActivity::class.java.name, booked.component?.className)
        shown("Legs booked")
    }

    @Test fun editedSerieReachesTheServerAndTheWorkoutReloads() {
        member()
        val id = legs().idWorkout
        val booking = launch<BookingWorkoutActivity>(Intent(context, BookingWorkoutActivity::class.java).putExtra("workout", WorkoutDataDto(id)))
        shown("Squat")
        node("Squat").performClick()
        // The detail intent is kept so its result can be handed back to the booking screen later.
        val open = shadowOf(booking).nextStartedActivityForResult.intent
        val scenario = forResult<DetailExerciseEditableActivity>(open)
        lateinit var detail: DetailExerciseEditableActivity
        scenario.onActivity { detail = it }
        // Serie 2's edit lists the others to clone it onto (CloneSeries); serie 1 takes its values (WRC 3).
        node("Serie 2: 10 · 25 kg").performClick()
        val clone = shadowOf(detail).nextStartedActivityForResult.intent
        val cloned = forResult<CloneSeriesActivity>(clone)
        node("Serie 1: 12 · 20 kg").performClick()
        // The clone screen's own result is passed to the detail screen unchanged.
        shadowOf(detail).receiveResult(clone, cloned.result.resultCode, cloned.result.resultData)
        cloned.close()
        // Serie 1 now shows serie 2's values, 10 reps with 25 kg.
        shown("Serie 1: 10 · 25 kg")
        // The copy also reaches the server, on the squat's first series.
        assertEquals("10", server.workouts.workouts("m1").single().blocks[0].details[0].series[0].volumenValue)
        // Once a serie is saved the detail ends with RESULT_OK and the booking loads its workout again.
        detail.finish()
        shadowOf(booking).receiveResult(open, scenario.result.resultCode, null)
        // Two fetches of the workout count the first load and the reload that follows the detail's
        // result.
        waitFor { server.requests.count { it.path.endsWith("workouts/$id") } == 2 }
    }

    @Test fun cloneScreensShowTheirListAndSelectionAndWithoutOneEndCancelled() {
        member()
        val id = legs().idWorkout
        val booking = launch<BookingWorkoutActivity>(Intent(context, BookingWorkoutActivity::class.java).putExtra("workout", WorkoutDataDto(id)))
        shown("Squat")
        // A long press opens the exercise's menu.
        node("Squat").performTouchInput { longClick() }
        node("Copy load").performClick()
        val open = shadowOf(booking).nextStartedActivityForResult.intent
        val clone = forResult<CloneLoadExercisesActivity>(open)
        lateinit var cloning: Activity
        clone.onActivity { cloning = it }
        // The clone screen names the exercise whose load is copied.
        shown("Copy the load of Squat to")
        node("Lunge").performClick()
        // Picking a target ends the clone screen on its own.
        waitFor { cloning.isFinishing }
        assertEquals(Activity.RESULT_OK, clone.result.resultCode)
        // Index 2 is the lunge, which now has the squat's two series volumes, 12 and 10.
        assertEquals(listOf("12", "10"), server.workouts.workouts("m1").single().blocks[0].details[2].series.map { it.volumenValue })
        shadowOf(booking).receiveResult(open, Activity.RESULT_OK, null)
        waitFor { server.requests.count { it.path.endsWith("workouts/$id") } == 2 }
        listOf(CloneLoadExercisesActivity::class.java, CloneSeriesActivity::class.java).forEach {
            // Both clone screens get an empty list, and each ends at once with RESULT_CANCELED.
            val bare = forResult<Activity>(Intent(context, it).putExtra("EXERCISE_LIST", arrayListOf<WorkoutSeries>()))
            assertEquals(Activity.RESULT_CANCELED, bare.result.resultCode)
        }
    }

    @Test fun sessionPhotoAsksLeaveThenTakesOrPicksThePhotoAndUploadsIt() {
        member()
        val save = launch<SaveWorkoutSessionActivity>(card("Session photo"))
        // Refused, the screen says what it needs (RD default).
        node("Take a photo").performClick()
        val asked = shadowOf(save).lastRequestedPermission
        // Both requested permissions are answered as denied, hence an array of two.
        save.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(2) { PackageManager.PERMISSION_DENIED })
        shown("Allow the camera and your pictures to add a photo.")
        // Allowed, the camera writes the photo, the editor hands it back and it is uploaded (RD default, CD 7, SC 5).
        shadowOf(save.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        node("Take a photo").performClick()
        gone("Allow the camera and your pictures to add a photo.")
        val camera = shadowOf(save).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        // The photo's URI is backed with 2048 bytes, so the upload has something to read.
        shadowOf(save.contentResolver).registerInputStream(save.photoUri, ByteArray(2048).inputStream())
        // The camera returns no data, because the photo was written to photoUri.
        shadowOf(save).receiveResult(camera, Activity.RESULT_OK, null)
        // The editor's answer is the intent started with photoUri as its data.
        assertEquals(save.photoUri, answer(save, Activity.RESULT_OK).data)
        // The server records each upload as its source and size, here the camera's 2048 bytes.
        waitFor { server.workouts.photos == listOf("camera" to 2048L) }
        shown("Photo saved")
        // A photo picked from the gallery is uploaded; none picked, the screen says so.
        node("Choose from the gallery").performClick()
        // The picked file holds 512 bytes, and that size is the one the server must record.
        answer(save, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(save.cacheDir, "picked.jpg").apply { writeBytes(ByteArray(512)) })))
        waitFor { server.workouts.photos.last() == "gallery" to 512L }
        node("Choose from the gallery").performClick()
        answer(save, Activity.RESULT_CANCELED)
        // With no photo picked, the screen shows this toast text.
        assertEquals("The image is too big", ShadowToast.getTextOfLatestToast())
    }
}
