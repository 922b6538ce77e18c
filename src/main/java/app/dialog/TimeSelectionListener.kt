/*
 * Receives the chosen duration as separate hours, minutes and seconds.
 */
package app.dialog

interface TimeSelectionListener {
    fun onTimeSelected(hours: Int, minutes: Int, seconds: Int)
}
