/*
 * Holds the message and accept button of the simple confirmation dialog, and inflates its layout
 * through DataBindingUtil. The concrete binding built from the layout passes both views up to this
 * class and implements setTextColor.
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
 * A message and one accept button.
 */
public abstract class SimpleConfirmationBinding extends ViewDataBinding {

  public final TextView messageText;

  public final Button acceptButton;

  /**
   * Subclasses mark a rebind only through setTextColor. Writing the field directly before the
   * first rebind also shows.
   */
  public int textColor;

  public SimpleConfirmationBinding(Object bindingComponent, View root, TextView messageText, Button acceptButton) {
    super(bindingComponent, root, 0);
    this.messageText = messageText;
    this.acceptButton = acceptButton;
  }

  public abstract void setTextColor(int textColor);

  public static SimpleConfirmationBinding inflate(LayoutInflater inflater) {
    // Nothing is attached, so the caller decides where the returned root goes.
    return DataBindingUtil.inflate(inflater, R.layout.dialog_simple_layout_confirmation, null, false);
  }
}
