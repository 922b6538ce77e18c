/*
 * A line chart that turns ChartLineData into one dataset whose x values are the list indices 0, 1,
 * 2 and so on, so the axis formatter can map each x straight back to its label.
 */
package com.zalnerix.charts

import android.content.Context
import android.util.AttributeSet
import chartdata.ChartLineData
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * The app's line chart: one series in the centre's colour, each point labelled on the x axis.
 */
class LineChartExt @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LineChart(context, attrs) {

    fun setLineData(lineData: ChartLineData) {
        xAxis.valueFormatter = object : ValueFormatter() {
            // toInt truncates, so an axis position of 1.5 uses label 1. An index past the end,
            // such as 5 with three labels, shows empty text.
            override fun getFormattedValue(value: Float) = lineData.labels.getOrElse(value.toInt()) { "" }
        }
        // Setting data replaces any earlier series. The points keep the order of values, and the
        // dataset's legend label is empty.
        data = LineData(LineDataSet(lineData.values.mapIndexed { index, value -> Entry(index.toFloat(), value) }, "").apply {
            color = context.getColor(com.proyecto.fit.tgcustom.R.color.custom_color_default)
        })
    }
}
