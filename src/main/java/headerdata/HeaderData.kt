/*
 * Holds what list headers need: a title, a listener for their arrows and tabs, a no-data flag and,
 * for VO2, the chart data.
 */
package headerdata

import chartdata.ChartLineData

/** What a list header reports: its arrows and, where it has them, its tabs. */
interface HeaderListener {
    fun onPreviousClick()
    fun onNextClick()
    /**
     * Empty by default, so headers without tabs implement only the arrows.
     */
    fun onTabSelected(position: Int) {}
}

/** The weighing history's header; [noData] hides the chart behind the not-data text. */
class HeaderData<T>(val title: String, val headerListener: HeaderListener, val noData: Boolean)

/** The VO2 test's header: the period shown, its results' chart, or the not-data text when none. */
class Vo2HeaderData(val title: String, val headerListener: HeaderListener, val noData: Boolean, val lineData: ChartLineData?)
