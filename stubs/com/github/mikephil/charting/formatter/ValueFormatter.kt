package com.github.mikephil.charting.formatter

/** Stand-in (see charts.LineChart): turns an axis value into its label. */
abstract class ValueFormatter {
    /**
     * Abstract here; the library's method has a body that gives the value as text.
     */
    abstract fun getFormattedValue(value: Float): String
}
