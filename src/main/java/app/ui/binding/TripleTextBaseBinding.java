/*
 * Base for the message dialog binding: three text views and a textColor, with setTextColor left to
 * the subclass to push into the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TripleTextBaseBinding extends ViewDataBinding {

  public static final int DEFAULT_VARIANT = 0;

  // views
  @NonNull
  public final TextView firstText;
  @NonNull
  public final TextView secondText;
  @NonNull
  public final TextView thirdText;

  // variables
  public int textColor;

  /**
   * Views are stored in argument order; 0 tells ViewDataBinding there are no observable fields.
   */
  public TripleTextBaseBinding(Object bindingComponent, View root, TextView firstText, TextView secondText, TextView thirdText) {
    super(bindingComponent, root, 0);

    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  public abstract void setTextColor(int textColor);
}
