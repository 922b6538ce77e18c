/*
 * Shows the result screen once per screen type with a ResultData whose texts, button labels and
 * listeners are all distinct, so each assertion pins which field a view shows and which listener a
 * tap reaches. The tap helper clicks, idles, checks that the fragment left, and hands back only
 * the markers recorded since the last tap.
 */
package app.dialog

import android.content.res.ColorStateList
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.Satisfaction
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ResultScreenFragmentTest {
    private val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val events = mutableListOf<String>()

    /**
     * Level defaults to SUCCESS; every listener and the close action append their own marker, and
     * the satisfaction listener appends the enum name.
     */
    private fun show(type: TypeResultScreen, level: LevelResultScreen = LevelResultScreen.SUCCESS) = ResultScreenFragment().apply {
        resultData = ResultData(
            title = "Title", subtitle = "Subtitle", type = type, level = level,
            text1 = "one", text2 = "two", text3 = "three",
            textButton1 = "b1", textButton2 = "b2", textButton3 = "b3",
            satisfaction1 = Satisfaction.VERY_EASY, satisfaction2 = Satisfaction.FINE, satisfaction3 = Satisfaction.VERY_DIFFICULT,
            listener1 = { events += "1" }, listener2 = { events += "2" }, listener3 = { events += "3" },
            closeAction = { events += "close" },
            satisfactionListener = object : ResultScreenFragment.SatisfactionListener {
                override fun onSatisfactionSelected(satisfactionData: Satisfaction) { events += satisfactionData.name }
            }
        )
        show(screen.supportFragmentManager, "result")
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun ResultScreenFragment.view(id: Int): View = requireView().findViewById<View>(id)!!
    private fun ResultScreenFragment.text(id: Int) = (view(id) as TextView).text.toString()
    /**
     * Clearing after reading keeps the markers from one shown screen out of the next screen's
     * check.
     */
    private fun ResultScreenFragment.tap(id: Int): List<String> {
        view(id).performClick(); shadowOf(Looper.getMainLooper()).idle()
        assertFalse(isAdded)
        return events.toList().also { events.clear() }
    }

    @Test fun eachTypeShowsItsTextsAndEachButtonReachesItsListener() {
        show(TypeResultScreen.DOUBLE_TEXT).run {
            assertEquals("Title", text(R.id.header_title_double_text))
            // In this type, the subtitle view shows the second text, not the subtitle.
            assertEquals("two", text(R.id.item_double_text_subtitle))
            assertEquals("b1", text(R.id.btn_result_screen_default))
            assertEquals(listOf("1"), tap(R.id.btn_result_screen_default))
        }
        show(TypeResultScreen.DOUBLE_TEXT_WITH_STAND_OUT).run {
            assertEquals("two", text(R.id.item_stand_out))
            assertEquals(listOf("1"), tap(R.id.btn_result_screen_default))
        }
        show(TypeResultScreen.TRIPLE_TEXT).run {
            assertEquals("three", text(R.id.item_triple_text_bottom))
            // The triple-text type's toolbar back button runs closeAction.
            assertEquals(listOf("close"), tap(R.id.ib_toolbar_back))
        }
        show(TypeResultScreen.DOUBLE_BUTTON_TEXT, LevelResultScreen.WARNING).run {
            assertEquals("b1", text(R.id.item_button_text_button))
            assertEquals("b2", text(R.id.btn_result_screen_default))
            // Under WARNING, the default button's tint is the status_yellow colour, and the two
            // are compared as single-colour lists.
            val warning = ContextCompat.getColor(screen, R.color.status_yellow)
            assertEquals(ColorStateList.valueOf(warning).defaultColor, view(R.id.btn_result_screen_default).backgroundTintList!!.defaultColor)
            assertEquals(listOf("2"), tap(R.id.btn_result_screen_default))
        }
        // In the two-button type, the item button runs listener1 and the default button runs
        // listener2.
        assertEquals(listOf("1"), show(TypeResultScreen.DOUBLE_BUTTON_TEXT).tap(R.id.item_button_text_button))
        show(TypeResultScreen.TRIPLE_BUTTON_TEXT, LevelResultScreen.ERROR).run {
            assertEquals("b2", text(R.id.item_triple_button_text_button_middle))
            assertEquals(listOf("2"), tap(R.id.item_triple_button_text_button_middle))
        }
        // The three-button type maps the top button to 1, the middle to 2 and the default button
        // to 3.
        assertEquals(listOf("1"), show(TypeResultScreen.TRIPLE_BUTTON_TEXT).tap(R.id.item_triple_button_text_button_top))
        assertEquals(listOf("3"), show(TypeResultScreen.TRIPLE_BUTTON_TEXT).tap(R.id.btn_result_screen_default))
        show(TypeResultScreen.SATISFACTION).run {
            // The satisfaction type hides the default button and shows one card per satisfaction;
            // the middle card carries the label of the second satisfaction.
            assertEquals(View.GONE, view(R.id.btn_result_screen_default).visibility)
            assertEquals("Fine", (view(R.id.card_satisfaction_middle).findViewById<TextView>(R.id.tv_satisfaction_card))!!.text.toString())
            // Tapping the right card reports the third satisfaction by name and dismisses the
            // screen.
            assertEquals(listOf("VERY_DIFFICULT"), tap(R.id.card_satisfaction_right))
        }
        show(TypeResultScreen.ADD_BOOKING_CALENDAR).run {
            // The calendar button takes the second label and listener, while the default button
            // keeps the first.
            assertEquals("b2", text(R.id.bt_result_add_calendar))
            assertEquals(listOf("2"), tap(R.id.bt_result_add_calendar))
        }
        assertEquals(listOf("1"), show(TypeResultScreen.ADD_BOOKING_CALENDAR).tap(R.id.btn_result_screen_default))
    }
}
