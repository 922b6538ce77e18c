/*
 * Base for a dialog binding with a title, a message and three buttons. It holds the views and the
 * textColor value, and leaves the colour setter and rebinding to a subclass. inflate serves
 * callers that need only this type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.proyecto.fit.tgcustom.R;

/**
 * Booking fee or credits dialog with a credits, a fee and a cancel button.
 */
public abstract class FeeAndCreditsThreeButtonBinding extends ViewDataBinding {

  public final TextView titleText;

  public final TextView messageText;

  public final Button creditsButton;

  public final Button feeButton;

  public final Button cancelButton;

  /**
   * Subclasses mark a rebind only through setTextColor. Writing the field directly before the
   * first rebind also shows.
   */
  public int textColor;

  public FeeAndCreditsThreeButtonBinding(Object bindingComponent, View root, TextView titleText, TextView messageText, Button creditsButton, Button feeButton, Button cancelButton) {
    // Zero local fields: no observable variable is tracked for this layout.
    super(bindingComponent, root, 0);
    this.titleText = titleText;
    this.messageText = messageText;
    this.creditsButton = creditsButton;
    this.feeButton = feeButton;
    this.cancelButton = cancelButton;
  }

  public abstract void setTextColor(int textColor);

  public static FeeAndCreditsThreeButtonBinding inflate(LayoutInflater inflater) {
    // DataBindingUtil picks the binding registered for this layout, and with a null parent the
    // root gets no parent layout params.
    return DataBindingUtil.inflate(inflater, R.layout.fee_and_credits_dialog_with_three_button, null, false);
  }
}
