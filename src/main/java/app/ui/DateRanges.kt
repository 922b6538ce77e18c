/*
 * Turns a small integer duration type into a list of choices, a string label and a pair of date
 * strings. Types 1 to 3 mean a week, a month and three months, and any other value means a year.
 */
package app.ui

import androidx.annotation.StringRes
import com.proyecto.fit.tgcustom.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The first [count] date-range duration types, 1 (shortest) upwards. */
fun dateRangeTypes(count: Int): List<Int> = (1..count).toList()

/** The label of a date-range duration type; unknown types read as the widest. */
@StringRes
fun dateRangeLabel(durationType: Int): Int = when (durationType) {
    1 -> R.string.txt_date_range_last_week
    2 -> R.string.txt_date_range_last_month
    3 -> R.string.txt_date_range_last_three_months
    else -> R.string.txt_date_range_last_year
}

/**
 * The (from, to) dates, "yyyy-MM-dd", of a date-range duration type: the last week (1), month
 * (2), three months (3) or year (4 and anything else), ending today.
 */
fun dateRangeDates(durationType: Int): Pair<String, String> {
    // Locale.US keeps the digits ASCII on every device, and a new formatter on each call means no
    // formatter is shared.
    val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    val to = Calendar.getInstance()
    // Cloning starts both ends at the same instant, so moving from never shifts to.
    val from = (to.clone() as Calendar).apply {
        when (durationType) {
            1 -> add(Calendar.DAY_OF_MONTH, -7)
            2 -> add(Calendar.MONTH, -1)
            3 -> add(Calendar.MONTH, -3)
            else -> add(Calendar.YEAR, -1)
        }
    }
    return format.format(from.time) to format.format(to.time)
}
