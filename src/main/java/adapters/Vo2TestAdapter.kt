/*
 * Shows a VO2 test as one header row followed by one row per entry of V02TestData. The header at
 * position 0 carries the title, previous and next navigation, and either a line chart with legend
 * or a no-data message, all taken from Vo2HeaderData. getItemViewType, getItemCount and
 * onBindViewHolder share one offset: a position p above 0 reads testData[p - 1]. The header
 * binding is assembled by hand from child lookups and throws if a child is missing, while data
 * rows come from MixedLayoutBinding.inflateInfoData.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.proyecto.fit.tgcustom.R
import com.zalnerix.charts.LineChartExt
import com.zalnerix.common.entities.api.healthtest.vo2test.V02TestData
import com.zalnerix.commonfunctions.ui.HeaderAssistant
import extensions.formatDecimalNumber
import extensions.getPrecision
import formatting.DateFormatter
import headerdata.Vo2HeaderData
import healthbindings.ContentVo2TestBinding
import app.ui.binding.MixedLayoutBinding

class Vo2TestAdapter(private val header: Vo2HeaderData, private val testData: V02TestData) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Position 0 is the header (type 0) and every later position is a data row (type 1);
     * onCreateViewHolder picks the layout from this.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 0
            else -> 1
        }
    }

    /**
     * One extra slot for the header, so an empty testData still gives 1 and shows only the header;
     * 3 entries give 4 positions, with 1 to 3 mapping to indices 0 to 2.
     */
    override fun getItemCount(): Int {
        return testData.size + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            // Inflated without attaching to parent; the root is then cast to LinearLayout, which
            // throws if the layout's root is another type.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.content_vo2_test, parent, false)
            val rootLayout = view as LinearLayout
            // Id of the child view that could not be found, reported if binding fails
            var missingViewId = R.id.header_assistant
            // Each lookup runs only after the previous one succeeded, and missingViewId is moved
            // to the next id before each, so a null result leaves it naming the first child not
            // found.
            val headerAssistant = ViewBindings.findChildViewById<View>(view, R.id.header_assistant) as HeaderAssistant?
            if (headerAssistant != null) {
                missingViewId = R.id.line_chart_vO2_test
                val lineChart = ViewBindings.findChildViewById<View>(view, R.id.line_chart_vO2_test) as LineChartExt?
                if (lineChart != null) {
                    missingViewId = R.id.ly_legend
                    val lyLegend = ViewBindings.findChildViewById<View>(view, R.id.ly_legend) as LinearLayout?
                    if (lyLegend != null) {
                        missingViewId = R.id.tv_health_test_not_data
                        val tvNotData = ViewBindings.findChildViewById<View>(view, R.id.tv_health_test_not_data) as TextView?
                        if (tvNotData != null) {
                            missingViewId = R.id.tv_health_test_title
                            val tvTitle = ViewBindings.findChildViewById<View>(view, R.id.tv_health_test_title) as TextView?
                            if (tvTitle != null) {
                                missingViewId = R.id.tv_legend_vO2_test
                                val tvLegend = ViewBindings.findChildViewById<View>(view, R.id.tv_legend_vO2_test) as TextView?
                                if (tvLegend != null) {
                                    // Reached only when all six children were found; they are
                                    // passed positionally, so their order must match the binding
                                    // constructor's parameters.
                                    val binding = ContentVo2TestBinding(
                                        rootLayout,
                                        headerAssistant,
                                        lineChart,
                                        lyLegend,
                                        tvNotData,
                                        tvTitle,
                                        tvLegend
                                    )
                                    return Vo2HeaderViewHolder(binding)
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any lookup returned null; getResourceName turns the recorded id into a
            // readable resource name for the message.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingViewId))
        }
        // Every type other than 0 gets a data row; parent is cast to RecyclerView, throwing if it
        // is anything else.
        val binding = MixedLayoutBinding.inflateInfoData(LayoutInflater.from(parent.context), parent as RecyclerView)
        return Vo2ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header and rows are told apart by holder class, not position; any other holder is cast
        // to Vo2ItemViewHolder below.
        if (holder is Vo2HeaderViewHolder) {
            with(holder) {
                with(header) {
                    binding.tvHealthTestTitle.text = title
                    val headerAssistant = binding.headerAssistant as HeaderAssistant
                    // Left and right clicks are forwarded to header.headerListener as previous and
                    // next.
                    headerAssistant.setOnClickLeftListener { headerListener.onPreviousClick() }
                    headerAssistant.setOnClickRightListener { headerListener.onNextClick() }

                    // When noData is set, the legend and chart are hidden and the no-data text
                    // shown, and neither chart data nor legend text is filled in.
                    if (noData) {
                        binding.lyLegend.visibility = View.GONE
                        binding.lineChartVO2Test.visibility = View.GONE
                        binding.tvHealthTestNotData.visibility = View.VISIBLE
                    } else {
                        // A null lineData leaves the chart untouched; the legend text is still set
                        // below.
                        lineData?.let {
                            (binding.lineChartVO2Test as LineChartExt).setLineData(it)
                        }

                        val legendText = itemView.context.getString(R.string.txt_milliliters_per_minute)
                        binding.tvLegendVO2Test.text = legendText
                    }
                }
            }
        } else {
            // Row positions start at 1, so position 1 reads testData[0].
            val itemData = testData[position - 1]
            with(holder as Vo2ItemViewHolder) {
                // Each row shows the entry's date, a fixed unit label and vo2 passed through
                // getPrecision(2) and formatDecimalNumber; middleView and lastView are cast to
                // TextView, which throws for other view types.
                binding.firstText.text = DateFormatter.formatDate(itemView.context, itemData.date)
                (binding.middleView as TextView).setText(R.string.txt_milliliters_per_minute_large)
                (binding.lastView as TextView).text = itemData.vo2.getPrecision(2).formatDecimalNumber()
            }
        }
    }
}
