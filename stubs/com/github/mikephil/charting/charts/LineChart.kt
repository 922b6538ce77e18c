package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.LineData

/**
 * Stand-in for the line-chart library's LineChart, which no registry here serves: it keeps the
 * series it is given and draws each as a plain polyline over the view, with the x axis' label
 * under each point. Only the members the app calls.
 */
open class LineChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var data: LineData? = null
        set(value) {
            field = value
            invalidate()
        }
    val xAxis = XAxis()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 4f; textSize = 20f; textAlign = Paint.Align.CENTER }

    /** Draws again from the data as it is now. */
    fun notifyDataSetChanged() = invalidate()

    /** Drops the data; the chart draws nothing until new data is set. */
    fun clear() {
        data = null
    }

    /** There is no zoom here, so the chart always fits the view: only a redraw. */
    fun fitScreen() = invalidate()

    override fun onDraw(canvas: Canvas) {
        val sets = data?.dataSets.orEmpty()
        val entries = sets.flatMap { it.entries }
        // With no entries nothing is drawn, where the library writes its no-data text instead.
        if (entries.isEmpty()) return
        // The x scale runs from 0 to the largest x, at least 1, where the library's runs from the
        // smallest x to the largest.
        val maxX = entries.maxOf { it.x }.coerceAtLeast(1f)
        val minY = entries.minOf { it.y }
        val rangeY = (entries.maxOf { it.y } - minY).takeIf { it > 0f } ?: 1f
        val plotHeight = height - 2 * paint.textSize
        fun px(x: Float) = 3 * paint.textSize + x / maxX * (width - 6 * paint.textSize)
        fun py(y: Float) = paint.textSize + (1 - (y - minY) / rangeY) * (plotHeight - paint.textSize)
        sets.forEach { set ->
            paint.color = set.color
            set.entries.zipWithNext { a, b -> canvas.drawLine(px(a.x), py(a.y), px(b.x), py(b.y), paint) }
            set.entries.forEach { canvas.drawCircle(px(it.x), py(it.y), 6f, paint) }
        }
        xAxis.valueFormatter?.let { formatter ->
            entries.map { it.x }.distinct().forEach { canvas.drawText(formatter.getFormattedValue(it), px(it), height - 4f, paint) }
        }
    }
}
