package com.zalnerix.charts

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The app's line chart.
 */
class LineChartExt @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs)
