/*
 * On confirm, reads the three pickers' current values, passes them to the config's listener, and
 * only then closes the dialog.
 */
package app.dialog

import android.view.View
import app.ui.binding.TimeDurationPickerBinding

/**
 * Confirm button of the duration picker (kind 1): hands the picked hours, minutes and seconds to
 * the config's listener, then dismisses.
 */
class TimePickerClickListener(
    private val kind: Int,
    private val config: TimePickerConfigData,
    private val binding: TimeDurationPickerBinding,
    private val dialog: TimeDurationPickerDialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        config.listener.onTimeSelected(
            binding.hourPicker.value,
            binding.minutePicker.value,
            binding.secondPicker.value
        )
        // Runs after the listener returns, so an exception thrown there leaves the dialog open.
        dialog.dismiss()
    }
}
