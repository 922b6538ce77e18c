/*
 * Robolectric Compose tests for workout list rows. Every callback appends its name to the shared
 * taps list, and each test compares the whole list once at the end, which checks both which
 * callbacks ran and their order. Each test changes a mutableStateOf part way through to see how
 * the same gestures behave in the row's other state.
 */
package app.workout.ui

import com.proyecto.fit.tgcustom.ComponentActivityDeclared
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.constraintlayout.compose.ConstraintLayout
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The workout rows: what each of their taps runs in each state. */
@RunWith(RobolectricTestRunner::class)
class WorkoutRowsTest {
    private val rule = createComposeRule()
    @get:Rule val chain: RuleChain = RuleChain.outerRule(ComponentActivityDeclared()).around(rule)
    /**
     * JUnit builds a new instance for each test method, so this list starts empty in every test.
     */
    private val taps = mutableListOf<String>()

    /** The row's own icon: clickable, with no text in or under it. */
    private val icon get() = rule.onNode(hasClickAction() and !hasAnyDescendant(text) and !text, useUnmergedTree = true)
    /**
     * The icon getter above reads this matcher. Because it is a getter, it runs only when called,
     * after this field is set; a plain val built at construction would see this field still null.
     * It searches the unmerged tree so the icon stays a separate node and doesn't merge into the
     * row.
     */
    private val text = SemanticsMatcher.keyIsDefined(SemanticsProperties.Text)

    /**
     * Expected trace: a tap opens, and the long press and the icon each run the menu. Once the row
     * is active, a long press adds nothing, which leaves three entries.
     */
    @Test fun exerciseRowTapsOpenLongPressAndIconOpenTheMenuUnlessActive() {
        val active = mutableStateOf(false)
        rule.setContent {
            ExerciseItem(
                color = Color.Blue, photo = "", name = "Squat", specifications = "3 × 12", isActive = active.value, showMenu = false,
                isChecked = false, state = StateExercise.COMPLETED, onClick = { taps += "open" }, onClickMenuActions = { taps += "menu" }
            )
        }
        rule.onNodeWithText("Squat").performClick()
        rule.onNodeWithText("Squat").performTouchInput { longClick() }
        icon.performClick()
        active.value = true
        rule.onNodeWithText("Squat").performTouchInput { longClick() }
        assertEquals(listOf("open", "menu", "menu"), taps)
    }

    /**
     * With isStart and isEnd both true, the row is a whole group and its icon runs onBandClick.
     * Set both to false and the same icon runs onClick. The laps text shows lapCount and
     * durationSeconds as minutes:seconds, so 90 s gives 1:30.
     */
    @Test fun seriesRowBandAnswersAWholeGroupAndTheEditIconAnOpenOne() {
        val whole = mutableStateOf(true)
        rule.setContent {
            ConstraintLayout {
                SeriesRow(
                    isStart = whole.value, isEnd = whole.value, cornerRadius = 0f, onBandClick = { taps += "band" }, content = {},
                    text = "Circuit", isLoading = false, placeholderColor = Color.Blue, isTinted = false, isEnabled = true,
                    onClick = { taps += "edit" }, hasLaps = true, lapCount = 3, durationSeconds = 90
                )
            }
        }
        rule.onNodeWithText("Laps: 3 | 1:30").assertExists()
        icon.performClick()
        whole.value = false
        icon.performClick()
        assertEquals(listOf("band", "edit"), taps)
    }

    /**
     * Trace: unlocked, a tap gives "click", and the long press and icon give "menu". Locked
     * without access, both gestures add nothing. With access granted, a tap gives "pro" and the
     * later long press adds nothing.
     */
    @Test fun parameterRowRunsTheMenuUnlockedItsClickOrTheProOneWithAccess() {
        val locked = mutableStateOf(false)
        val access = mutableStateOf(false)
        rule.setContent {
            ParameterActionRow.showActionRow(
                color = Color.Blue, isLocked = locked.value, hasAccess = access.value, onClickMenuActions = { taps += "menu" },
                onClick = { taps += "click" }, onProClick = { taps += "pro" }, name = "Rest"
            )
        }
        val row = rule.onNodeWithText("Rest")
        row.performClick()
        row.performTouchInput { longClick() }
        icon.performClick()
        // Locked without access, the band over the row swallows its taps.
        locked.value = true
        row.performTouchInput { longClick() }
        row.performClick()
        access.value = true
        row.performClick()
        row.performTouchInput { longClick() }
        assertEquals(listOf("click", "menu", "menu", "pro"), taps)
    }
}
