/*
 * Title, picker bounds, initial duration and result listener; by default the bounds are 0–8 hours
 * and 0–59 minutes and seconds.
 */
package app.dialog

data class TimePickerConfigData(
    val title: String,
    val minHourValue: Int = 0,
    val maxHourValue: Int = 8,
    val minMinuteValue: Int = 0,
    val maxMinuteValue: Int = 59,
    val minSecondValue: Int = 0,
    val maxSecondValue: Int = 59,
    val timeDefault: Int,
    val listener: TimeSelectionListener,
)
