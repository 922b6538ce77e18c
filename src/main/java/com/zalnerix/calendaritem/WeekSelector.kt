/*
 * A horizontal LinearLayout with one TextView that lists the seven days of the current week, the
 * selected day in brackets. The Calendar field is the only state. select() and onDateSet() both
 * write it and then call show(), which rebuilds the text from it, and only onDateSet reports to
 * the callback.
 */
package com.zalnerix.calendaritem

import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * A calendar header that shows one week at a time: the week of the day it is on, that day marked.
 * A day picked on its date picker becomes its day and is told to [onDateSelected] (yyyy-MM-dd).
 */
class WeekSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), DatePickerDialog.OnDateSetListener {

    /** The day the selector is on; it opens on today. The date picker starts from it. */
    @JvmField
    val calendar: Calendar = Calendar.getInstance()

    var onDateSelected: ((String) -> Unit)? = null

    private val week = TextView(context).also { addView(it) }

    init {
        show()
    }

    /** Moves to [date] (yyyy-MM-dd) without telling [onDateSelected]. */
    fun select(date: String) {
        // SimpleDateFormat.parse throws ParseException on text that is not yyyy-MM-dd, so a bad
        // date never reaches show().
        calendar.time = FORMAT.parse(date)!!
        show()
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // The month is 0-based, as the date picker delivers it: March is 2. The time of day
        // already in the calendar is kept.
        calendar.set(year, month, dayOfMonth)
        show()
        onDateSelected?.invoke(FORMAT.format(calendar.time))
    }

    private fun show() {
        val day = calendar.clone() as Calendar
        // Moves within the same week to the locale's first day. For example, a Thursday becomes
        // the preceding Monday in a Monday-first locale.
        day.set(Calendar.DAY_OF_WEEK, day.firstDayOfWeek)
        val days = SimpleDateFormat("EEE d", Locale.getDefault())
        week.text = (0 until 7).joinToString("  ") {
            val text = days.format(day.time)
            // Day of year alone is enough here, because seven consecutive days can never share
            // that number, even across New Year.
            val selected = day.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)
            day.add(Calendar.DAY_OF_MONTH, 1)
            if (selected) "[$text]" else text
        }
    }

    private companion object {
        /**
         * Locale.ROOT keeps the digits ASCII whatever the device language, so the text handed out
         * stays parseable by select().
         */
        val FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
    }
}
