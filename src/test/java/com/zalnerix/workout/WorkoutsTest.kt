package com.zalnerix.workout

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.click
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.zalnerix.callbacks2.CallbackDispatcher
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
import com.zalnerix.workout.activities.CreateWorkoutActivity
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

/** The workout screens, from the "More" tab's card or the screen that opens each, against the members-server stand-in. */
@RunWith(RobolectricTestRunner::class)
class WorkoutsTest {
    @get:Rule val rule = createAndroidComposeRule<HomeActivity>()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val server = startServer()

    @After fun stop() = server.shutdown()

    private fun serie(n: Int, reps: String, kg: String?) = WorkoutSeries(null, n, reps, 0, kg, 0)
    private val squat = WorkoutBlockDetail("SQ", "Squat", series = listOf(serie(1, "12", "20"), serie(2, "10", "25")))
    private val plank = WorkoutBlockDetail("PL", "Plank", series = listOf(serie(1, "30", null)))
    private val lunge = WorkoutBlockDetail("LU", "Lunge", series = listOf(serie(1, "8", "10")))

    private fun member() {
        server.putMember("m1", Profile("Ana", "Puig", "ana@example.com", "600111222", "1990-04-02", "F", "Carrer Major 1"))
        context.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE).edit().putString("user_id", "m1").commit()
        server.workouts.catalogue += listOf(squat, plank, lunge)
    }

    /** A saved workout: a block with a squat and a plank-and-lunge super-serie. */
    private fun legs(name: String = "Legs", objective: Int = 1) = server.workouts.putWorkout("m1", WorkoutDataDto(
        name = name, objective = objective,
        blocks = listOf(WorkoutBlock("Main", listOf(squat, plank.copy(superSerie = "Circuit"), lunge.copy(superSerie = "Circuit"))))
    ))

    /** The last node showing [text]: the screen on top, over the home screen's. */
    private fun node(text: String) = rule.onAllNodesWithText(text).onLast()

    private fun shown(text: String) = rule.waitUntil(5_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun gone(text: String) = rule.waitUntil(5_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }

    private fun <A : Activity> launch(intent: Intent): A {
        lateinit var activity: A
        ActivityScenario.launch<A>(intent).onActivity { activity = it }
        return activity
    }

    private fun card(title: String): Intent {
        rule.onNode(hasText("More") and isSelectable()).performClick()
        rule.onNodeWithText(title).performScrollTo().performClick()
        return shadowOf(rule.activity).nextStartedActivity
    }

    /** The activity [activity] started for a result, answered with [code] and [data]. */
    private fun answer(activity: Activity, code: Int, data: Intent? = null): Intent {
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(started, code, data)
        rule.waitForIdle()
        return started
    }

    private fun picked(detail: WorkoutBlockDetail) = Intent().putExtra("EXERCISE_SELECTED_KEY", detail.toWorkoutExerciseItem())

    /** Taps the icon [gap] dp to the right of [text]'s end, on its row. */
    private fun tapBeside(text: String, gap: Int) = node(text).performTouchInput {
        click(Offset(width + gap.dp.toPx(), height / 2f))
    }

    private fun top(text: String) = node(text).fetchSemanticsNode().boundsInRoot.top

    @Test fun listShowsTheMembersWorkoutsAndReloadsOnFilterSearchAndOrder() {
        member()
        legs("Legs", 1)
        legs("Arms", 2)
        legs("Core", 1)
        val list = launch<SelfAssignedWorkoutListActivity>(card("My workouts"))
        shown("Arms")
        assertTrue(top("Arms") < top("Core") && top("Core") < top("Legs"))
        node("Filter by").performClick()
        node("Strength").performClick()
        node("Apply").performClick()
        gone("Arms")
        assertEquals(listOf(1), list.viewModelLazy.value.filtersSelected.objectives)
        // Leaving the filter changes nothing.
        node("Filter by").performClick()
        node("Cancel").performClick()
        assertEquals(listOf(1), list.viewModelLazy.value.filtersSelected.objectives)
        node("A to Z").performClick()
        rule.waitUntil(5_000) { top("Legs") < top("Core") }
        node("Search workouts").performTextInput("le")
        gone("Core")
        shown("Legs")
        node("Legs").performClick()
        val see = shadowOf(list).nextStartedActivity
        assertEquals("Legs", see.getParcelableExtra<WorkoutDataDto>("workout")?.name)
        node("New workout").performClick()
        assertEquals(CreateWorkoutActivity::class.java.name, shadowOf(list).nextStartedActivity.component?.className)
    }
}
