/*
 * Checks the weighing history end to end, from home to list, dialog and settings, and also the
 * loader and view model beneath it, with weighings held by the MembersServer. Row 0 of the list is
 * a header holding one tab per WeightDataDetailsType, and rows from 1 on are weighings, newest
 * first. values() reads the value text those rows show for the selected tab. Weighing type 5
 * carries details, shown through an info button and a dialog, and one test scrolls many rows to
 * check that recycled rows still follow their own weighing. The last tests add a weight through
 * the form and change the centre's configuration, which home fetches again when it is recreated.
 */
package com.zalnerix.healthtest

import android.app.Activity
import android.app.DatePickerDialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.healthtest.WeightUnitData
import com.zalnerix.common.entities.api.settings.CenterConfiguration
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataDetailsType
import com.zalnerix.settings.ui.SettingsActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import weighthistory.WeightHistoryLoader
import weighthistory.WeightHistoryViewModel

/** A tall screen, so the list shows all its rows. */
@Config(qualifiers = "h1200dp")
@RunWith(RobolectricTestRunner::class)
class WeighingHistoryTest : HealthScreens() {
    /**
     * Type 5 is the detailed kind, the only one with an info button; 80.0 kg shows as "80 kg".
     */
    private val older = WeightUnitData("2024-05-01T08:30:00", 80.0, massFat = 20.04, tmb = 1700.46, imc = 24.52, weighingType = 5)
    /**
     * 79.46 kg shows as "79.5 kg" with one decimal; type 1 gets no info button.
     */
    private val newer = WeightUnitData("2024-06-01T09:15:00", 79.46, massFat = 19.5, tmb = 1690.0, imc = 24.1, weighingType = 1)

    private fun Activity.list() = requireViewById<RecyclerView>(R.id.recycler_view)
    private fun Activity.item(position: Int) = list().findViewHolderForAdapterPosition(position)!!.itemView
    /**
     * Starts at 1 to skip the header row.
     */
    private fun Activity.values() = (1 until list().adapter!!.itemCount).map { item(it).requireViewById<TextView>(R.id.value_text).text.toString() }

    @Test fun weighingsAreListedNewestFirstWithOneTabPerMeasurement() {
        server.health.putWeight("m1", older)
        server.health.putWeight("m1", newer)
        val activity = open("Weighing history")
        waitUntil { activity.list().adapter?.itemCount == 3 }
        // Newest first: June's 79.46 comes before May's 80.
        assertEquals(listOf("79.5 kg", "80 kg"), activity.values())
        val tabs = activity.item(0).requireViewById<TabLayout>(R.id.tab_layout_tabs_fragment)
        assertEquals(WeightDataDetailsType.values().size, tabs.tabCount)

        // Pairs of tab index and expected values: tab 1 shows fat, with 20.04 rounded to "20 %";
        // tab 5 shows 1700.46 as "1700.5 Kcal"; tab 3 shows 24.52 as "24.5".
        val shown = listOf(1 to listOf("19.5 %", "20 %"), 5 to listOf("1690 Kcal", "1700.5 Kcal"), 3 to listOf("24.1", "24.5"))
        shown.forEach { (tab, values) ->
            activity.item(0).requireViewById<TabLayout>(R.id.tab_layout_tabs_fragment).getTabAt(tab)!!.select()
            idle()
            assertEquals(values, activity.values())
        }

        assertEquals(View.GONE, activity.item(1).requireViewById<View>(R.id.info_button).visibility)
        // Row 2 is the older type-5 weighing, and its dialog lists the details with weight first.
        activity.item(2).requireViewById<View>(R.id.info_button).performClick()
        val details = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Weight: 80 kg", details.listView.adapter.getItem(0))
    }

    @Test fun scrolledRowsShowTheInfoButtonOnlyForTheirOwnDetailedWeighings() {
        // The three newest weighings are detailed ones (type 5); 60 rows scroll, so their holders are reused.
        (1..60).forEach { day ->
            server.health.putWeight("m1", older.copy(dateScaleUTC = "${java.time.LocalDate.of(2024, 1, 1).plusDays(day.toLong())}T08:30:00", weighingType = if (day > 57) 5 else 1))
        }
        val activity = open("Weighing history")
        val list = activity.list()
        // The 60 weighings, dated 2 January to 1 March, plus the header make 61 items; the days
        // past 57 are the three newest and sit at positions 1 to 3.
        waitUntil { list.adapter?.itemCount == 61 }
        // Each step scrolls 150 px and then checks every attached row except the header: positions
        // 1 to 3 must show the info button and all others must hide it, until the list reaches its
        // end.
        do {
            list.scrollBy(0, 150)
            idle()
            (0 until list.childCount).map(list::getChildAt).map { it to list.getChildAdapterPosition(it) }.filter { it.second > 0 }.forEach { (row, position) ->
                assertEquals("row $position", if (position <= 3) View.VISIBLE else View.GONE, row.requireViewById<View>(R.id.info_button).visibility)
            }
        } while (list.canScrollVertically(1))
    }

    @Test fun loaderBuildsNineSeriesNewestFirstAndAnErrorEmptiesTheState() = runBlocking {
        server.health.putWeight("m1", older)
        server.health.putWeight("m1", newer)
        // Both dependencies come from the Koin container.
        val viewModel = WeightHistoryViewModel(GlobalContext.get().get(), GlobalContext.get().get())
        // load() suspends until the server answers, hence runBlocking.
        WeightHistoryLoader(viewModel, null).load()
        // One series per WeightDataDetailsType value.
        assertEquals(WeightDataDetailsType.values().toSet(), viewModel.chartData.keys)
        // The weight series is newest first, and its values are text, with 80.0 written as "80".
        assertEquals(listOf("79.46", "80"), viewModel.chartData.getValue(WeightDataDetailsType.WEIGHT).map { it.value })
        assertEquals(listOf("2028", "2041"), viewModel.chartData.getValue(WeightDataDetailsType.DIARY_CALORIES).map { it.value })
        // Loading selects index 0, the newest weighing.
        assertEquals(0, viewModel.weightsState.value!!.selectedIndex)

        // "nobody" has no member on the server, so the next load fails.
        signInAs("nobody")
        WeightHistoryLoader(viewModel, 2).load()
        // A failed load clears the weighings and ends the loading state.
        assertNull(viewModel.weightsState.value!!.weights)
        assertEquals(false, viewModel.loadState.value!!.isLoading)
        val activity = open("Weighing history")
        // The screen, loading for that same member, shows its no-data text in row 0.
        waitUntil { activity.item(0).requireViewById<View>(R.id.not_data).visibility == View.VISIBLE }
    }

    @Test fun aWeightEnteredFromTheHistoryIsSavedAndListed() {
        val activity = open("Weighing history")
        activity.requireViewById<View>(R.id.bt_add_weight).performClick()
        idle()
        val date = activity.requireViewById<EditText>(R.id.tiet_register_date)
        // The first click opens a picker on the prefilled date, which is dismissed unchanged.
        date.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).dismiss()
        // A date that is not in the centre's format opens the picker on today, whose choice fills it in.
        date.setText("")
        date.performClick()
        val today = java.time.LocalDate.now()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // DatePicker months count from 0, hence monthValue - 1.
            assertEquals(listOf(today.year, today.monthValue - 1, today.dayOfMonth), listOf(datePicker.year, datePicker.month, datePicker.dayOfMonth))
            getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        }
        idle()
        // Confirming writes the chosen day as dd/MM/yyyy.
        assertEquals(java.text.SimpleDateFormat("dd/MM/yyyy").format(java.util.Date()), date.text.toString())

        val weight = activity.requireViewById<EditText>(R.id.et_health_weight_information)
        weight.setText("500")
        activity.requireViewById<View>(R.id.bt_save).performClick()
        // 500 kg is above the 300 kg limit that applies in metric units.
        assertEquals("Enter a value between 20 and 300", activity.requireViewById<TextInputLayout>(R.id.til_weight).error)

        weight.setText("72.5")
        activity.requireViewById<View>(R.id.bt_save).performClick()
        // The list is looked up with findViewById because it may not exist until the save returns;
        // the header plus the new weighing make 2 items.
        waitUntil { activity.findViewById<RecyclerView?>(R.id.recycler_view)?.adapter?.itemCount == 2 }
        assertEquals(listOf("72.5 kg"), activity.values())
        assertEquals(72.5, server.health.weights("m1").single().get("weight").asDouble, 0.0)
    }

    /** Gives m1's centre [configuration] in [color]; home asks for it when it starts again. */
    private fun centre(configuration: CenterConfiguration, color: Long) {
        // Formats the ARGB colour as eight upper-case hex digits, so 0xFF00AA00 becomes
        // "#FF00AA00".
        server.center.putConfiguration("m1", configuration.copy(customColor = "#%08X".format(color)))
        // Recreating home makes it fetch the configuration again, and the wait ends once its
        // colour holds the new value.
        home.activityRule.scenario.recreate()
        waitUntil { home.activity.colorCustom.value == Color(color) }
    }

    private fun weighingsAndSettingsRows(): List<Any> {
        val activity = open("Weighing history")
        waitUntil { activity.list().adapter?.itemCount == 2 }
        var rows = emptyList<Int>()
        // SettingsActivity is launched directly so the two optional rows are read from a freshly
        // built layout.
        ActivityScenario.launch(SettingsActivity::class.java).onActivity { settings ->
            rows = listOf(R.id.btn_settings_member_password, R.id.btn_facial_id).map { settings.requireViewById<View>(it).visibility }
        }
        // One list: the weighing values followed by the visibilities of the two rows.
        return activity.values() + rows
    }

    @Test fun theCentresConfigurationLoadedWhenHomeStartsSetsUnitsSettingsRowsAndColour() {
        server.health.putWeight("m1", older)
        centre(CenterConfiguration(isActiveMemberPassword = true, isActiveFacialRecognition = true, kilogramsText = "lb", centimetersText = "ft"), 0xFF00AA00)
        // With kilogramsText "lb", 80 kg shows as 176.4 lb (80 × 2.20462 = 176.37), and both
        // enabled features show their rows.
        assertEquals(listOf("176.4 lb", View.VISIBLE, View.VISIBLE), weighingsAndSettingsRows())
        centre(CenterConfiguration(isActiveMemberPassword = false), 0xFFAA0000)
        // With this configuration, weights show in kg again and both settings rows are hidden.
        assertEquals(listOf("80 kg", View.GONE, View.GONE), weighingsAndSettingsRows())
    }
}
