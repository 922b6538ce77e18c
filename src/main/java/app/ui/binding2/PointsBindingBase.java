/*
 * Holds a submit button, a label and the text color and points values that a subclass binds to
 * them. The views are final and set once in the constructor.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.zalnerix.common.customutils.CustomButton;

public abstract class PointsBindingBase extends ViewDataBinding {
  /**
   * It is assigned in the static block rather than as a constant, so reading it triggers class
   * initialization.
   */
  public static final int INIT_MARKER;

  public int mTextColor;

  public int mPoints;

  @NonNull
  public final CustomButton submitButton;

  @NonNull
  public final AppCompatTextView label;

  static {
    INIT_MARKER = 0;
  }

  public PointsBindingBase(Object _bindingComponent, View _root,
      CustomButton submitButton, AppCompatTextView label) {
    super(_bindingComponent, _root, 0);
    this.submitButton = submitButton;
    this.label = label;
  }
  public abstract void setTextColor(int textColor);
  public abstract void setPoints(int points);
}
