package com.github.mikephil.charting.data

import android.graphics.Color

/** Stand-in (see charts.LineChart): one point of a series. */
class Entry(val x: Float, val y: Float)

/** Stand-in (see charts.LineChart): one series, drawn in [color]. */
class LineDataSet(entries: List<Entry>, val label: String) {
    val entries = entries.toMutableList()
    /**
     * Black by default here; the library's data sets start light blue.
     */
    var color = Color.BLACK
}

/** Stand-in (see charts.LineChart): the series a chart shows. */
class LineData(vararg dataSets: LineDataSet) {
    val dataSets = dataSets.toList()

    /** Empties every series, keeping the series themselves. */
    fun clearValues() = dataSets.forEach { it.entries.clear() }
}
