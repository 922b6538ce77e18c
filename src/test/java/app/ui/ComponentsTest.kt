/*
 * Compose UI tests for shared components, run under Robolectric. Each test sets content through
 * the compose rule and finds nodes by text, content description or click action. It then acts on
 * them and asserts on counters or strings that the component's callbacks fill in. Several tests
 * hold a mutableStateOf and change it mid-test, so one composition is checked in two states. The
 * chain must run ComponentActivityDeclared before the compose rule, because the compose rule
 * starts a ComponentActivity that only that rule registers.
 */
package app.ui

import com.proyecto.fit.tgcustom.ComponentActivityDeclared
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutIntensityType
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComponentsTest {
    /**
     * Not a rule on its own: it runs only inside the chain below, which places it after the
     * activity declaration.
     */
    private val rule = createComposeRule()
    /**
     * The outer rule's before runs first and its after runs last; two separately annotated rules
     * would run in no order that JUnit specifies.
     */
    @get:Rule val chain: RuleChain = RuleChain.outerRule(ComponentActivityDeclared()).around(rule)

    /** The trailing icons these components draw carry an empty description. */
    private val unnamedButton = hasContentDescription("") and hasClickAction()

    /**
     * Trace of the expected counts. While unselected, a tap on the title adds nothing (0), but the
     * enabled clickable nested in another clickable still calls onClickCard (1). Once selected, a
     * title tap adds a card tap (2) and a long press reaches onClickActionSection once (1), which
     * gives the pair 2 to 1.
     */
    @Test fun actionCardAnswersTapsOnlyWhileSelectedButItsHeartAlways() {
        val selected = mutableStateOf(false)
        var cardTaps = 0
        var actionTaps = 0
        rule.setContent {
            ActionCardContent(
                color = Color.Red, titleSection = "Exercises", isSelected = selected.value, showActionIcon = true,
                onClickCard = { cardTaps++ }, onClickActionSection = { actionTaps++ },
            ) { Text("Squat") }
        }
        rule.onNodeWithText("Squat").assertExists()
        rule.onNodeWithText("Exercises").performClick()
        assertEquals(0, cardTaps)
        // The matcher must match exactly one node, the enabled clickable inside another clickable;
        // onNode fails on zero or several matches.
        rule.onNode(hasClickAction() and isEnabled() and hasAnyAncestor(hasClickAction())).performClick()
        assertEquals(1, cardTaps)
        selected.value = true
        rule.onNodeWithText("Exercises").performClick()
        rule.onNodeWithText("Exercises").performTouchInput { longClick() }
        assertEquals(2 to 1, cardTaps to actionTaps)
    }

    /**
     * The dropdown starts on the "Last 3 months" label, and the only unnamed clickable opens its
     * menu. Picking an entry must hand its label and date pair to the callback and also become the
     * shown label.
     */
    @Test fun dateRangeDropdownHandsThePickedLabelAndItsDates() {
        var picked: Pair<String, Pair<String, String>>? = null
        rule.setContent { DateRangeDropdown { label, range -> picked = label to range } }
        rule.onNodeWithText("Last 3 months").assertExists()
        rule.onNode(unnamedButton).performClick()
        rule.onNodeWithText("Last month").performClick()
        val today = LocalDate.now()
        // The expected pair is built from today's date the same way. LocalDate.toString gives
        // ISO-8601 text, and minusMonths(1) clamps to the last valid day when the earlier month is
        // shorter.
        assertEquals("Last month" to (today.minusMonths(1).toString() to today.toString()), picked)
        rule.onNodeWithText("Last month").assertExists()
        // The menu closes after the pick, so another option's text is gone from the tree;
        // fetchSemanticsNodes returns an empty list instead of failing.
        assertEquals(0, rule.onAllNodesWithText("Last week").fetchSemanticsNodes().size)
    }

    @Test fun labeledFieldShowsLabelValueAndSuffix() {
        rule.setContent { LabeledField(value = "80", label = "Weight", suffix = "kg") }
        rule.onNodeWithText("Weight").assertExists()
        // The expected text joins value and suffix with two spaces, so any change to that
        // separator fails here.
        rule.onNodeWithText("80  kg").assertExists()
    }

    /**
     * Both items share settings whose kilogram text is "lb". The WEIGHT item converts 100 kg at
     * about 2.2046 lb per kg, which gives 220.46, shown as 220.5 with the settings' unit. The
     * PERCENTAGE item keeps 75 and shows "%" whatever the settings.
     */
    @Test fun regionalSettingItemShowsLoadsInTheRegionsUnit() {
        rule.setContent {
            Column {
                val pounds = RegionalConfigurationDataSettings(kilogramsText = "lb")
                RegionalSettingItem(settings = pounds, label = "Load", value = "100", intensity = WorkoutIntensityType.WEIGHT)
                RegionalSettingItem(settings = pounds, label = "Effort", value = "75", intensity = WorkoutIntensityType.PERCENTAGE)
            }
        }
        rule.onNodeWithText("Load").assertExists()
        rule.onNodeWithText("220.5  lb").assertExists()
        rule.onNodeWithText("75  %").assertExists()
    }

    /**
     * The heart is the node with an empty content description. It must be absent until showHeart
     * turns true and present after the recomposition.
     */
    @Test fun titleRowShowsTheHeartOnlyWhenAsked() {
        val heart = mutableStateOf(false)
        rule.setContent { TitleRowContent(title = "Leg day", showHeart = heart.value) }
        rule.onNodeWithText("Leg day").assertExists()
        rule.onNode(hasContentDescription("")).assertDoesNotExist()
        heart.value = true
        rule.onNode(hasContentDescription("")).assertExists()
    }

    /**
     * onAllNodes returns matches in semantics-tree order, so index 0 must be the back button and
     * index 1 the action; "back action" proves both ran once, in that order.
     */
    @Test fun topAppBarShowsTheTitleAndRunsBackAndAction() {
        var taps = ""
        rule.setContent {
            TopAppBar(TopBarConfig(title = "Profile", onBackClick = { taps += "back " }, onActionClick = { taps += "action" }))
        }
        rule.onNodeWithText("Profile").assertExists()
        val buttons = rule.onAllNodes(hasClickAction())
        buttons[0].performClick()
        buttons[1].performClick()
        assertEquals("back action", taps)
    }

    /**
     * The config sets a back callback and an icon described "Edit" with its click. The third
     * clickable, which the test name ties to QR being off, must report disabled. The expected
     * "back edit" shows that back is the first clickable and that the Edit icon runs onClick.
     */
    @Test fun topBarShowsTheLabelAndRunsBackAndItsIconWhileQrIsOff() {
        var taps = ""
        rule.setContent {
            TopBar(
                TopBarConfig(
                    label = "Workouts", onBackClick = { taps += "back " }, icon = R.drawable.ic_basal_metabolism,
                    contentDescription = "Edit", onClick = { taps += "edit" },
                ),
                tint = Color.Blue,
                modifier = Modifier.semantics { contentDescription = "Top bar" },
            )
        }
        // The caller's modifier is the bar's alone.
        rule.onAllNodesWithContentDescription("Top bar").assertCountEquals(1)
        rule.onNodeWithText("Workouts").assertExists()
        rule.onAllNodes(hasClickAction())[0].performClick()
        rule.onNodeWithContentDescription("Edit").performClick()
        rule.onAllNodes(hasClickAction())[2].assertIsNotEnabled()
        assertEquals("back edit", taps)
    }
}
