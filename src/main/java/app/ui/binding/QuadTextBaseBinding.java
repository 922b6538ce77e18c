/*
 * Base for the confirmation dialog binding: four text views and a textColor, with setTextColor
 * left to the subclass. inflate builds the binding for dialog_layout_confirmation through
 * DataBindingUtil.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.proyecto.fit.tgcustom.R;

public abstract class QuadTextBaseBinding extends ViewDataBinding {

  public static final int DEFAULT_VARIANT = 0;

  // views
  @NonNull
  public final TextView firstText;
  @NonNull
  public final TextView secondText;
  @NonNull
  public final TextView thirdText;
  @NonNull
  public final TextView fourthText;

  // variables
  public int textColor;

  /**
   * Stores the four views in argument order; the 0 means no observable fields are tracked.
   */
  public QuadTextBaseBinding(Object bindingComponent, View root, TextView firstText, TextView secondText,
                           TextView thirdText, TextView fourthText) {
    super(bindingComponent, root, 0);

    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  public abstract void setTextColor(int textColor);

  public static QuadTextBaseBinding inflate(LayoutInflater inflater) {
    // Returned as this type, so the generated binding for that layout must extend
    // QuadTextBaseBinding; the view is inflated with no parent.
    return DataBindingUtil.inflate(inflater, R.layout.dialog_layout_confirmation, null, false);
  }
}
