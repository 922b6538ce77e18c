/*
 * A dialog for picking a duration as hours, minutes and seconds from a TimePickerConfigData.
 * onViewCreated sets each of the three pickers' bounds from the config. It seeds each picker with
 * durationPart of timeDefault for that unit. The confirm button gets TimePickerClickListener,
 * built from the config, the binding and this fragment, and the cancel button gets
 * DismissClickListener. It never sets isCancelable, so unlike the other dialogs here, back press
 * or an outside tap can close it.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.binding.TimeDurationPickerBinding
import app.ui.colors.color
import app.ui.listeners.DismissClickListener
import app.utils.durationPart
import com.proyecto.fit.tgcustom.R
import java.util.Calendar

class TimeDurationPickerDialog : DialogFragment() {
    /**
     * Must be set before the view is created, because onViewCreated reads it once and only calls
     * dismiss() when it is null.
     */
    var timeConfig: TimePickerConfigData? = null
    /**
     * Read only in onCreateView; when null, the corporate colour is used.
     */
    var themeColor: Int? = null
    private lateinit var binding: TimeDurationPickerBinding

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = TimeDurationPickerBinding.inflate(layoutInflater).apply {
            // The colour is applied through the binding's setTextColor method rather than a
            // textColor variable.
            setTextColor(themeColor ?: requireContext().color(R.color.corporate_color))
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a config there is nothing to show, so the dialog is closed.
        timeConfig?.run {
            binding.titleText.text = title
            binding.hourPicker.apply {
                // Each picker's bounds are set before its value, so the value is applied against
                // the configured range.
                minValue = minHourValue
                maxValue = maxHourValue
                this.value = durationPart(timeDefault, Calendar.HOUR)
            }
            binding.minutePicker.apply {
                minValue = minMinuteValue
                maxValue = maxMinuteValue
                this.value = durationPart(timeDefault, Calendar.MINUTE)
            }
            binding.secondPicker.apply {
                minValue = minSecondValue
                maxValue = maxSecondValue
                this.value = durationPart(timeDefault, Calendar.SECOND)
            }
            // Inside run, this is the TimePickerConfigData, so the listener receives the config,
            // including its TimeSelectionListener, together with the binding and the fragment.
            binding.confirmButton.setOnClickListener(TimePickerClickListener(1, this, binding, this@TimeDurationPickerDialog))
            binding.cancelButton.setOnClickListener(
                DismissClickListener(5, this@TimeDurationPickerDialog)
            )
        } ?: dismiss()
    }
}
