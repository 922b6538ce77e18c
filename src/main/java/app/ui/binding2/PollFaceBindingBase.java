/*
 * Holds the typed views of the poll layout (a button, a label, a header binding, a slider and a
 * question) plus the text color and points values. Each view reference is final and assigned once
 * in the constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.Slider;
import com.zalnerix.common.customutils.CustomButton;

import app.ui.binding.HeaderDoubleTextBinding;

public abstract class PollFaceBindingBase extends ViewDataBinding {
  /**
   * Reading it forces this class's static initialization.
   */
  public static final int INIT_MARKER;

  public int mTextColor;

  public int mPoints;

  @NonNull
  public final CustomButton submitButton;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final HeaderDoubleTextBinding header;

  @NonNull
  public final Slider pointsSlider;

  @NonNull
  public final TextView questionView;

  static {
    INIT_MARKER = 0;
  }

  public PollFaceBindingBase(Object _bindingComponent, View _root,
      CustomButton submitButton, AppCompatTextView label, HeaderDoubleTextBinding header,
      Slider pointsSlider, TextView questionView) {
    super(_bindingComponent, _root, 0);
    this.submitButton = submitButton;
    this.label = label;
    // This is a nested binding, not a view; its own fields give access to the header's children.
    this.header = header;
    this.pointsSlider = pointsSlider;
    this.questionView = questionView;
  }

  public abstract void setTextColor(int textColor);
  public abstract void setPoints(int points);
}
