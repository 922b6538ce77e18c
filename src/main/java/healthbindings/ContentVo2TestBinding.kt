package healthbindings

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/** The views of R.layout.content_vo2_test, the VO2 results' header row. */
class ContentVo2TestBinding(
    val root: LinearLayout,
    val headerAssistant: View,
    val lineChartVO2Test: View,
    val lyLegend: LinearLayout,
    val tvHealthTestNotData: TextView,
    val tvHealthTestTitle: TextView,
    val tvLegendVO2Test: TextView,
)
