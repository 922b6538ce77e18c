/*
 * Renders three place markers and a monitor marker in one Row. It checks that only the marker that
 * is both free and enabled records a click, that the other two are reported disabled, and that the
 * monitor marker takes a fixed 56 by 80 dp.
 */
package placemap

import com.proyecto.fit.tgcustom.ComponentActivityDeclared
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.test.assertHeightIsEqualTo
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertWidthIsEqualTo
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import com.zalnerix.common.entities.api.booking.PlaceReservationState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlaceMarkerTest {
    private val rule = createComposeRule()

    /**
     * The outer rule applies first, so ComponentActivityDeclared is in effect before the compose
     * rule starts its activity.
     */
    @get:Rule val chain: RuleChain = RuleChain.outerRule(ComponentActivityDeclared()).around(rule)

    @Test fun onlyAFreeEnabledPlaceTakesClicksAndTheMonitorCellShows() {
        val clicks = mutableListOf<String>()
        rule.setContent {
            Row {
                // An occupied but enabled place and a free but disabled place, so each condition
                // alone must be shown to disable the marker.
                listOf(
                    Triple("1", PlaceReservationState.FREE_PLACE, true),
                    Triple("2", PlaceReservationState.OCCUPIED_PLACE, true),
                    Triple("3", PlaceReservationState.FREE_PLACE, false),
                ).forEach { (label, state, enabled) ->
                    PlaceMapMarker(state, label, placeEnabled = enabled, placeStateColor = Color.Blue, placeDisableColor = Color.Gray) {
                        clicks += label
                    }
                }
                // MonitorMapMarker shows no text, so the wrapping Box gives it a description to
                // find it by. The Box wraps its content, so the measured size is the marker's.
                Box(Modifier.semantics { contentDescription = "monitor" }) { MonitorMapMarker() }
            }
        }
        rule.onNodeWithText("1").performClick()
        // assertIsNotEnabled reads the semantics, and the click is still sent, so the final list
        // shows that disabled markers ignore it.
        rule.onNodeWithText("2").assertIsNotEnabled().performClick()
        rule.onNodeWithText("3").assertIsNotEnabled().performClick()
        assertEquals(listOf("1"), clicks)
        // The expected size is fixed in dp, whatever the Row around it.
        rule.onNodeWithContentDescription("monitor").assertWidthIsEqualTo(56.dp).assertHeightIsEqualTo(80.dp)
    }
}
