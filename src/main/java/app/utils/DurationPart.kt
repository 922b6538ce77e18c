/*
 * Splits a seconds count by integer division and remainder.
 */
package app.utils

import java.util.Calendar

/**
 * The hours, minutes or seconds part (Calendar.HOUR, MINUTE or SECOND) of a duration given in
 * seconds.
 */
fun durationPart(totalSeconds: Int, calendarField: Int): Int = when (calendarField) {
    // For example, 3725 gives 1 hour, then 3725 % 3600 = 125 and 125 / 60 = 2 minutes, and 5
    // seconds. Any other field is treated as seconds.
    Calendar.HOUR -> totalSeconds / 3600
    Calendar.MINUTE -> totalSeconds % 3600 / 60
    else -> totalSeconds % 60
}
