package com.github.mikephil.charting.components

import com.github.mikephil.charting.formatter.ValueFormatter

/** Stand-in (see charts.LineChart): the x axis; its formatter gives each point's label, none without one. */
class XAxis {
    /**
     * Null by default, so no labels are drawn; the library's axis falls back to a default
     * formatter instead.
     */
    var valueFormatter: ValueFormatter? = null
}
