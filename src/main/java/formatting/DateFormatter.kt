/*
 * Parses server date strings as UTC, taking a bare day as its midnight, and formats them either as
 * a device-style date or as hours and minutes put into a caller's pattern.
 */
package formatting

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** Server dates ("yyyy-MM-dd", optionally followed by "'T'HH:mm:ss" in UTC) as the member reads them. */
object DateFormatter {
    /**
     * A string of at most 10 characters, the length of yyyy-MM-dd, gets T00:00:00 appended. Input
     * that cannot be parsed throws ParseException.
     */
    private fun parse(date: String) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }.parse(if (date.length > 10) date else "${date}T00:00:00")!!

    /** The day in the device's date format; a date without a time stays on its day. */
    fun formatDate(context: Context, date: String): String =
        android.text.format.DateFormat.getDateFormat(context).apply {
            // Date-only values are formatted in UTC, so their UTC midnight is not shown as the
            // previous day on devices west of UTC.
            if (date.length <= 10) timeZone = TimeZone.getTimeZone("UTC")
        }.format(parse(date))

    /** Hours and minutes, two digits each, put into [pattern]; in [timeZone], the device's if null. */
    fun formatTime(date: String, pattern: String, timeZone: TimeZone?): String {
        val time = SimpleDateFormat("HH mm", Locale.US).apply { this.timeZone = timeZone ?: TimeZone.getDefault() }
            .format(parse(date)).split(" ")
        // The pattern gets the hour and the minute as two strings; for example, "%s:%s" gives
        // 07:05.
        return String.format(pattern, time[0], time[1])
    }
}
