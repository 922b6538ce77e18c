/*
 * Holds the title, the hour, minute and second pickers and the confirm and cancel buttons of the
 * duration dialog, and inflates its layout. DataBindingUtil builds the layout's concrete binding,
 * which passes these six views up in this order and implements setTextColor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.proyecto.fit.tgcustom.R;

/**
 * Hours, minutes and seconds pickers with confirm and cancel buttons.
 */
public abstract class TimeDurationPickerBinding extends ViewDataBinding {

  public final TextView titleText;

  public final NumberPicker hourPicker;

  public final NumberPicker minutePicker;

  public final NumberPicker secondPicker;

  public final Button confirmButton;

  public final Button cancelButton;

  /**
   * Subclasses mark a rebind only through setTextColor. Writing the field directly before the
   * first rebind also shows.
   */
  public int textColor;

  /**
   * The three pickers share a type, so a call with hour, minute and second in the wrong order
   * still compiles.
   */
  public TimeDurationPickerBinding(Object bindingComponent, View root, TextView titleText, NumberPicker hourPicker, NumberPicker minutePicker, NumberPicker secondPicker, Button confirmButton, Button cancelButton) {
    super(bindingComponent, root, 0);
    this.titleText = titleText;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
    this.secondPicker = secondPicker;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
  }

  public abstract void setTextColor(int textColor);

  public static TimeDurationPickerBinding inflate(LayoutInflater inflater) {
    // The returned root is not attached; the caller shows it, for example inside a dialog.
    return DataBindingUtil.inflate(inflater, R.layout.dialog_time_duration_picker, null, false);
  }
}
