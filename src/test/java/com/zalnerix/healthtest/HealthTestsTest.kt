/*
 * Opens health-test screens from home and checks the lists they build from results held on the
 * MembersServer. Each screen loads asynchronously, so tests wait for the adapter's item count
 * before reading rows. Rows are read through findViewHolderForAdapterPosition, which needs the row
 * laid out, and the tall-screen qualifier keeps every row bound. row() reads a row's date, unit
 * and value texts in that order, and settingsAndBack() ends each test by checking the toolbar
 * buttons. The VO2 test also steps back through the years with the header's arrow until a year has
 * no data.
 */
package com.zalnerix.healthtest

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.proyecto.fit.tgcustom.R
import com.zalnerix.charts.LineChartExt
import com.zalnerix.common.entities.api.healthtest.HealthTestItem
import com.zalnerix.common.entities.api.healthtest.vo2test.V02TestResult
import com.zalnerix.commonfunctions.ui.HeaderAssistant
import com.zalnerix.settings.ui.SettingsActivity
import formatting.DateFormatter
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A tall screen, so each list shows all its rows. */
@Config(qualifiers = "h1200dp")
@RunWith(RobolectricTestRunner::class)
class HealthTestsTest : HealthScreens() {

    private fun Activity.list(id: Int = R.id.recycler_view) = requireViewById<RecyclerView>(id)

    /**
     * Idles first so a pending layout pass binds the row; the !! fails if the row is still off
     * screen.
     */
    private fun Activity.row(position: Int, id: Int = R.id.recycler_view): List<String> {
        idle()
        val row = list(id).findViewHolderForAdapterPosition(position)!!.itemView
        return listOf(R.id.tv_info_basic_data_date, R.id.tv_info_basic_data_unit, R.id.tv_info_basic_data_value)
            .map { row.requireViewById<TextView>(it).text.toString() }
    }

    /** The toolbar's settings button opens settings; its back button closes the test. */
    private fun Activity.settingsAndBack() {
        requireViewById<View>(R.id.ib_toolbar_action).performClick()
        // Only the request to start SettingsActivity is recorded, so this activity stays in front
        // for the back check.
        assertEquals(SettingsActivity::class.java.name, shadowOf(this).nextStartedActivity.component?.className)
        requireViewById<View>(R.id.ib_toolbar_back).performClick()
        assertTrue(isFinishing)
    }

    @Test fun vo2ShowsAYearOfResultsWithItsChartAndTheArrowsChangeTheYear() {
        val year = Calendar.getInstance().get(Calendar.YEAR)
        server.health.putResult("m1", "vo2", V02TestResult("$year-06-01", 44.0))
        server.health.putResult("m1", "vo2", V02TestResult("$year-03-01", 41.257))
        server.health.putResult("m1", "vo2", V02TestResult("${year - 1}-05-01", 39.5))
        val activity = open("VO2 max")
        // This year's two results plus the header row make 3 items; last year's result is left
        // out.
        waitUntil { activity.list().adapter?.itemCount == 3 }
        val header = activity.list().findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("$year", header.requireViewById<TextView>(R.id.tv_health_test_title).text)
        // Only this year's two results are plotted.
        assertEquals(2, header.requireViewById<LineChartExt>(R.id.line_chart_vO2_test).data!!.dataSets[0].entries.size)
        // Row 1 is the year's earlier date, in March; 41.257 is shown with two decimals as
        // "41.26".
        assertEquals(listOf(DateFormatter.formatDate(activity, "$year-03-01"), "ml/kg/min", "41.26"), activity.row(1))

        // The header's first child is the arrow to the previous year; idling lets the list
        // rebuild.
        val previous = { (activity.list().findViewHolderForAdapterPosition(0)!!.itemView
            .requireViewById<HeaderAssistant>(R.id.header_assistant).getChildAt(0)).performClick(); idle() }
        previous()
        // Last year holds the header and one row, 39.5.
        assertEquals(2, activity.list().adapter!!.itemCount)
        assertEquals("39.5", activity.row(1)[2])
        // Two years back has no results, so the header shows its no-data text and hides the chart.
        previous()
        val empty = activity.list().findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(View.VISIBLE, empty.requireViewById<View>(R.id.tv_health_test_not_data).visibility)
        assertEquals(View.GONE, empty.requireViewById<View>(R.id.line_chart_vO2_test).visibility)
        activity.settingsAndBack()
    }

    @Test fun bloodPressureParQRockportAndTracingListTheirResults() {
        // Each triple holds a card title, the key the server files results under, and the list id;
        // Tracking uses its own list.
        listOf(
            Triple("Blood pressure", "blood-pressure", R.id.recycler_view),
            Triple("PAR-Q", "parq", R.id.recycler_view),
            Triple("Rockport", "rockport", R.id.recycler_view),
            Triple("Tracking", "tracing", R.id.mTracingRecyclerView),
        ).forEach { (title, test, list) ->
            server.health.putResult("m1", test, HealthTestItem("2024-05-02", "$title measure", "120"))
            val activity = open(title)
            waitUntil { activity.list(list).adapter?.itemCount == 1 }
            // These lists have no header, so the only result is row 0, with its description in the
            // unit column.
            assertEquals(listOf(DateFormatter.formatDate(activity, "2024-05-02"), "$title measure", "120"), activity.row(0, list))
            activity.settingsAndBack()
        }
    }

    @Test fun strengthListsEveryTypeThenReloadsTheChosenOne() {
        server.health.putResult("m1", "strength", HealthTestItem("2024-05-02", "Push-ups", "30", "Upper body"))
        server.health.putResult("m1", "strength", HealthTestItem("2024-05-02", "Squats", "40", "Lower body"))
        val activity = open("Strength")
        val list = R.id.mStrengthRecyclerView
        // The tab row plus one row per type gives 3 items before any tab is chosen.
        waitUntil { activity.list(list).adapter?.itemCount == 3 }
        val tabs = activity.list(list).findViewHolderForAdapterPosition(0)!!.itemView as TabLayout
        assertEquals(listOf("Upper body", "Lower body"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        tabs.getTabAt(1)!!.select()
        // Choosing "Lower body" reloads only that type, leaving the tab row and one result.
        waitUntil { activity.list(list).adapter?.itemCount == 2 }
        // Column 1 of the row carries the result's name.
        assertEquals("Squats", activity.row(1, list)[1])
        activity.settingsAndBack()
    }
}
