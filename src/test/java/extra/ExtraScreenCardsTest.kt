/*
 * Launches HomeActivity through a Compose rule, opens the More tab and taps one of its cards, then
 * checks that the card starts the expected activity. The captured intent is then launched on its
 * own, so the test can exercise that screen. open selects the tab node that is both labelled More
 * and selectable, and it scrolls the card into view before clicking. It asserts the started class
 * before returning the intent.
 */
package extra

import android.content.Intent
import android.webkit.WebView
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.ui.activities.WebViewActivity
import com.zalnerix.commonfunctions.ui.EditImageActivity
import com.zalnerix.home.HomeActivity
import com.zalnerix.virtualclasses.ui.activity.VirtualClassesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The screens that the "More" tab's cards open for the chat area. */
@RunWith(RobolectricTestRunner::class)
class ExtraScreenCardsTest {
    @get:Rule val rule = createAndroidComposeRule<HomeActivity>()

    private fun open(card: String, activity: Class<*>): Intent {
        // Matching on selectable as well picks the tab itself rather than other nodes with the
        // same text.
        rule.onNode(hasText("More") and isSelectable()).performClick()
        rule.onNodeWithText(card).performScrollTo().performClick()
        return shadowOf(rule.activity).nextStartedActivity.also { assertEquals(activity.name, it.component?.className) }
    }

    @Test fun virtualClassesShowAndBackFinishes() {
        ActivityScenario.launch<VirtualClassesActivity>(open("Virtual classes", VirtualClassesActivity::class.java)).onActivity {
            // Counts the nodes instead of using onNodeWithText, which fails when more than one
            // node matches; here the title text is expected exactly twice.
            assertEquals(2, rule.onAllNodes(hasText("Virtual classes")).fetchSemanticsNodes().size)
            rule.onNodeWithContentDescription("Back").performClick()
            assertTrue(it.isFinishing)
        }
    }

    @Test fun webViewShowsTheGivenPageAndCloseFinishes() {
        ActivityScenario.launch<WebViewActivity>(open("Web page", WebViewActivity::class.java)).onActivity {
            // The WebView's shadow records the last URL loaded, which must be the page address the
            // card passes.
            assertEquals("http://localhost:8089/pages/centre", shadowOf(it.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
            it.findViewById<android.view.View>(R.id.btn_close)!!.performClick()
            assertTrue(it.isFinishing)
        }
    }

    @Test fun imageEditorRotatesAQuarterTurnEachTap() {
        ActivityScenario.launch<EditImageActivity>(open("Edit a picture", EditImageActivity::class.java)).onActivity {
            val rotate = it.findViewById<android.view.View>(R.id.btn_rotate)!!
            rotate.performClick()
            assertEquals(90f, it.binding.imageEditor.rotation)
            repeat(3) { rotate.performClick() }
            // Each tap adds 90 degrees, and four taps come back to 0 rather than 360, so the
            // rotation stays within one turn.
            assertEquals(0f, it.binding.imageEditor.rotation)
        }
    }
}
