/*
 * Drives each dialog fragment of the package inside a started activity. A test builds the dialog,
 * fills its data or settings, shows it under the tag "dialog" and idles the main looper so it is
 * created, then clicks views and checks which callbacks ran and whether the dialog left. Every
 * listener appends a marker to the shared events list, so the list's order records the order in
 * which callbacks fired. Small extension helpers make lookups fail loudly on missing ids and treat
 * a dialog as showing while the fragment manager still holds that tag.
 */
package app.dialog

import android.os.Looper
import android.view.View
import android.widget.NumberPicker
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.uimodel.timetablebooking.FeeAndCreditsDialogData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    private val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val events = mutableListOf<String>()

    /**
     * Shows the dialog under the tag every test uses, then idles so the fragment is added and its
     * view created before the caller looks up views.
     */
    private fun <T : DialogFragment> T.shown(): T = apply {
        show(screen.supportFragmentManager, "dialog")
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun <V : View> View.find(id: Int): V = findViewById<V>(id)!!
    private fun <V : View> DialogFragment.find(id: Int): V = requireView().find(id)
    private fun DialogFragment.text(id: Int) = find<TextView>(id).text.toString()
    /**
     * Idles after the click because a dismissal goes through a fragment transaction that only
     * completes when the looper runs.
     */
    private fun DialogFragment.click(id: Int) { find<View>(id).performClick(); idle() }
    /**
     * Checks the fragment manager rather than the window, so a dialog counts as gone only once its
     * removal is committed.
     */
    private fun DialogFragment.isShowing() = screen.supportFragmentManager.findFragmentByTag("dialog") != null

    @Test fun simpleConfirmationShowsItsMessageAndAcceptRunsTheListener() {
        val dialog = SimpleConfirmationFragment().apply {
            // The four-argument data passes false as its second value and the dialog ends up
            // non-cancelable; the two-argument form at the end yields a cancelable one.
            data = SimpleDialogConfirmationData("Session locked", false, "Got it", SimpleConfirmationListener { events += "accept" })
        }.shown()
        assertEquals("Session locked", dialog.text(R.id.dialog_message))
        assertEquals("Got it", dialog.text(R.id.btn_accept))
        assertFalse(dialog.isCancelable)
        dialog.click(R.id.btn_accept)
        assertEquals(listOf("accept"), events)
        assertFalse(dialog.isShowing())

        assertTrue(SimpleConfirmationFragment().apply { data = SimpleDialogConfirmationData("m", "ok") }.shown().isCancelable)
    }

    @Test fun oneButtonConfirmationPutsTitleMessageAndAcceptInTheirViews() {
        val dialog = SingleButtonConfirmationFragment().apply {
            data = DialogConfirmationDataSingleButton("Title", "Message", "OK", SimpleConfirmationListener { events += "ok" }, 0xFF00AA00.toInt())
        }.shown()
        assertEquals("Title", dialog.text(R.id.dialog_title))
        assertEquals("Message", dialog.text(R.id.dialog_message))
        assertFalse(dialog.isCancelable)
        // The accept text sits in the binding's first text view, which is reached through the
        // binding rather than found by id.
        val accept = dialog.binding().firstText
        assertEquals("OK", accept.text.toString())
        accept.performClick(); idle()
        assertEquals(listOf("ok"), events)
        assertFalse(dialog.isShowing())
    }

    private fun SingleButtonConfirmationFragment.binding() =
        androidx.databinding.DataBindingUtil.getBinding<app.ui.binding.TripleTextBaseBinding>(requireView())!!

    /**
     * The local show builds a new dialog on each call, so the second run starts from a fresh
     * instance.
     */
    @Test fun twoActionConfirmationRunsEachButtonsOwnCallback() {
        fun show() = ConfirmationDialogFragment().apply {
            data = DialogConfirmationData("Delete?", "It cannot be undone", "No", "Yes",
                ConfirmationListener({ events += "accept" }, { events += "cancel" }), 0xFF0000FF.toInt())
        }.shown()
        val dialog = show()
        assertEquals("Delete?", dialog.text(R.id.dialog_title))
        assertEquals("It cannot be undone", dialog.text(R.id.dialog_message))
        assertEquals("No", dialog.text(R.id.btn_cancel))
        assertFalse(dialog.isCancelable)
        dialog.click(R.id.btn_cancel)
        assertEquals(listOf("cancel"), events)
        assertFalse(dialog.isShowing())

        val again = show()
        // The first text of the four-text binding is the accept button; its click appends after
        // the earlier cancel.
        androidx.databinding.DataBindingUtil.getBinding<app.ui.binding.QuadTextBaseBinding>(again.requireView())!!.firstText.performClick(); idle()
        assertEquals(listOf("cancel", "accept"), events)
    }

    @Test fun obligationConfirmationAcceptRunsItsListener() {
        val dialog = ConfirmationDialog().apply {
            data = DialogObligationData("Rules", "Accept the rules", acceptText = "Accept", listener = object : DialogCallbacks {
                override fun onPositive() { events += "positive" }
                override fun onNegative() { events += "negative" }
                override fun onNeutral() { events += "neutral" }
            })
        }.shown()
        assertEquals("Rules", dialog.text(R.id.dialog_title))
        // The data sets no cancel text, and the cancel button is hidden.
        assertEquals(View.GONE, dialog.find<View>(R.id.btn_cancel).visibility)
        androidx.databinding.DataBindingUtil.getBinding<app.ui.binding.QuadTextBaseBinding>(dialog.requireView())!!.firstText.performClick(); idle()
        assertEquals(listOf("positive"), events)
        assertFalse(dialog.isShowing())
    }

    @Test fun feeAndCreditsDialogOffersCreditsOnlyForError7033() {
        fun show(code: Int) = FeeAndCreditsTwoButtonDialog().apply {
            // The code decides the single action button: 7033 labels it with the credits text and
            // runs onCredits, while the other code used here gets the fee text and onFee.
            data = FeeAndCreditsDialogData("Booking", "Not enough credits", code, "Use credits", "Pay fee",
                onCredits = { events += "credits" }, onFee = { events += "fee" })
        }.shown()
        val credits = show(7033)
        assertEquals("Use credits", credits.text(R.id.btn_fee_credits_action))
        credits.click(R.id.btn_fee_credits_action)
        assertEquals(listOf("credits"), events)

        val fee = show(7000)
        assertEquals("Pay fee", fee.text(R.id.btn_fee_credits_action))
        fee.click(R.id.btn_fee_credits_action)
        assertEquals(listOf("credits", "fee"), events)

        val cancelled = show(7033)
        // Cancel closes the dialog without running either callback, so the list is unchanged.
        cancelled.click(R.id.btn_fee_credits_cancel)
        assertEquals(listOf("credits", "fee"), events)
        assertFalse(cancelled.isShowing())
    }

    @Test fun threeButtonFeeDialogRunsEachOfItsActions() {
        fun show() = FeeAndCreditsThreeButtonDialog().apply {
            data = FeeAndCreditsDialogData("Booking", "Choose", 7000, "Use credits", "Pay fee",
                onCredits = { events += "credits" }, onFee = { events += "fee" })
        }.shown()
        // Each show is a fresh dialog, and each button runs its own callback.
        show().click(R.id.btn_fee_credits_credits)
        show().click(R.id.btn_fee_credits_fee)
        val cancelled = show()
        assertEquals("Pay fee", cancelled.text(R.id.btn_fee_credits_fee))
        cancelled.click(R.id.btn_fee_credits_cancel)
        assertEquals(listOf("credits", "fee"), events)
        assertFalse(cancelled.isShowing())
    }

    @Test fun selectionDialogCloseDismissesAndTellsItsListener() {
        val dialog = SelectionDialogFragment().apply {
            settings = SelectionDialogFragment.Settings(object : SelectionDialogFragment.Listener {
                override fun onClose() { events += "close" }
            })
        }.shown()
        dialog.click(R.id.ib_toolbar_back)
        assertEquals(listOf("close"), events)
        assertFalse(dialog.isShowing())
    }

    @Test fun durationPickerTakesItsLimitsAndHandsThePickedTime() {
        val dialog = TimeDurationPickerDialog().apply {
            // 3725 seconds split into 1 h 2 min 5 s (3600 + 120 + 5), which is where the pickers
            // start; the two maxima set the picker limits.
            timeConfig = TimePickerConfigData("Rest", maxHourValue = 2, maxMinuteValue = 30, timeDefault = 3725,
                listener = object : TimeSelectionListener {
                    override fun onTimeSelected(hours: Int, minutes: Int, seconds: Int) { events += "$hours:$minutes:$seconds" }
                })
        }.shown()
        val hours = dialog.find<NumberPicker>(R.id.np_hours)
        val minutes = dialog.find<NumberPicker>(R.id.np_minutes)
        assertEquals(2, hours.maxValue)
        assertEquals(30, minutes.maxValue)
        assertEquals(1, hours.value)
        assertEquals(2, minutes.value)
        minutes.value = 15
        dialog.click(R.id.btn_time_picker_confirm)
        // Only the minutes changed, so the listener gets 1:15, with the 5 seconds carried over
        // from the default.
        assertEquals(listOf("1:15:5"), events)
        assertFalse(dialog.isShowing())
    }

    @Test fun loadingDialogsCoverTheScreenUntilDismissed() {
        // Both loading dialogs stay up and non-cancelable until they are dismissed from code.
        listOf(LoadingDialog(), LoadingMessageDialog()).forEach { dialog ->
            dialog.shown()
            assertTrue(dialog.dialog!!.isShowing)
            assertFalse(dialog.isCancelable)
            dialog.dismiss(); idle()
            assertFalse(dialog.isShowing())
        }
    }

    @Test fun singleSelectorListsItemsAndReportsTheTappedRow() {
        val dialog = SingleSelectorDialogFragment.Factory.newInstance(0xFF00AA00.toInt(), "Language", arrayListOf("English", "Español", "Català"))
        dialog.listener = object : SingleSelectorDialogFragment.OnSelectionListener {
            override fun onSelected(position: Int) { events += "$position" }
        }
        dialog.shown()
        val list = dialog.find<RecyclerView>(R.id.recycler_view)
        // RecyclerView creates rows only during layout, so it must be measured and laid out by
        // hand before its children can be counted; 1000 by 2000 gives room for all three rows.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals(3, list.childCount)
        val last = list.getChildAt(2)
        assertEquals("Català", last.find<RadioButton>(R.id.rb_single_selector).text.toString())
        // The divider is hidden on the last row and shown on the first.
        assertEquals(View.GONE, last.find<View>(R.id.divider).visibility)
        assertEquals(View.VISIBLE, list.getChildAt(0).find<View>(R.id.divider).visibility)
        // Tapping a row's clicker reports its position and checks that row's radio button.
        list.getChildAt(1).find<View>(R.id.single_selector_clicker).performClick()
        assertEquals(listOf("1"), events)
        assertTrue(list.getChildAt(1).find<RadioButton>(R.id.rb_single_selector).isChecked)
    }
}
