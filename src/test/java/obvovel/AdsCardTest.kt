/*
 * Checks the ad card and the centre actions. The card test drives one AdsCard through three ad
 * types by swapping a MutableState, logs every callback as an (id, section, url) triple and
 * compares the whole log once at the end. The centre test calls the action objects directly,
 * without any composition, to show that the first flag suppresses the pick.
 */
package obvovel

import com.proyecto.fit.tgcustom.ComponentActivityDeclared
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.espresso.Espresso
import com.zalnerix.common.entities.api.CentersData
import com.zalnerix.common.entities.api.ads.AdsData
import com.zalnerix.common.entities.api.ads.AdsType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sections.AppSection

@RunWith(RobolectricTestRunner::class)
class AdsCardTest {
    private val rule = createComposeRule()
    /**
     * The outer rule runs first, so whatever ComponentActivityDeclared prepares is in place before
     * the compose rule launches its activity.
     */
    @get:Rule val chain: RuleChain = RuleChain.outerRule(ComponentActivityDeclared()).around(rule)

    @Test fun callToActionReportsTheSectionOrTheUrlAndEveryWayOutOnlyTheId() {
        // Both section and url are filled, so each report shows which of the two the card passes
        // on for the current type.
        val ad = mutableStateOf(AdsData(ctaText = "Go", id = "a1", type = AdsType.SECTION.id, section = AppSection.SHOP.id, url = "https://x"))
        val reports = mutableListOf<Triple<String, AppSection?, String?>>()
        rule.setContent { AdsCard(true, ad.value, 0xFFFFFFFF, 0xFF1565C0) { id, section, url -> reports += Triple(id, section, url) } }
        rule.onNodeWithText("Go").performClick()
        // Writing the state recomposes the same card, so the next click sees the new type without
        // a new setContent.
        ad.value = ad.value.copy(type = AdsType.WEB.id)
        rule.onNodeWithText("Go").performClick()
        // For any type id other than SECTION or WEB, the expected report carries neither section
        // nor url.
        ad.value = ad.value.copy(type = 9)
        rule.onNodeWithText("Go").performClick()
        // The close button and the back press each report only the id.
        rule.onNodeWithContentDescription("Close").performClick()
        Espresso.pressBack()
        rule.waitForIdle()
        // Five reports in order: the section click, the web click, then three id-only reports from
        // the other type, Close and Back.
        assertEquals(
            listOf(Triple("a1", AppSection.SHOP, null), Triple("a1", null, "https://x")) + List(3) { Triple("a1", null, null) },
            reports
        )
    }

    @Test fun centreActionsReportTheCentresUnlessShowOnly() {
        val centres = CentersData()
        val picked = mutableListOf<CentersData>()
        // Each action object is invoked directly; the trailing parentheses call its invoke, and
        // the toggle takes a Boolean.
        CentersTapAction(false, { picked += it }, centres)()
        CentersToggleAction(false, { picked += it }, centres)(false)
        CentersTapAction(true, { picked += it }, centres)()
        CentersToggleAction(true, { picked += it }, centres)(true)
        // Only the two calls whose first argument is false add to picked, and both pass the same
        // CentersData instance on.
        assertEquals(listOf(centres, centres), picked)
    }
}
