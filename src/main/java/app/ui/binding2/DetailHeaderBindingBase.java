/*
 * Holds the typed views of a detail header layout and the two bound values, text color and points,
 * that subclasses push to those views. Every view reference is final and set only in the
 * constructor. The two value fields are public and are written by the subclass setters.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.customutils.CustomButton;

/**
 * Base for the generated detail-header binding: a question, five star icons, a class name, a
 * detail container, a button and a label. Each field is assigned once here.
 */
public abstract class DetailHeaderBindingBase extends ViewDataBinding {
  /**
   * It is set to 0 in the static block rather than as a constant, so reading it forces this class
   * to be initialized.
   */
  public static final int INIT_MARKER;

  /**
   * Holds the last text color passed to setTextColor; a subclass reads it when rebinding.
   */
  public int mTextColor;

  public int mPoints;

  @NonNull
  public final CustomButton submitButton;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final HeaderDoubleText header;

  @NonNull
  public final ImageView starIcon1;

  @NonNull
  public final ImageView starIcon2;

  @NonNull
  public final ImageView starIcon3;

  @NonNull
  public final ImageView starIcon4;

  @NonNull
  public final ImageView starIcon5;

  @NonNull
  public final LinearLayout detailContent;

  @NonNull
  public final TextView classNameView;

  @NonNull
  public final TextView questionView;

  static {
    INIT_MARKER = 0;
  }

  public DetailHeaderBindingBase(Object _bindingComponent, View _root,
      CustomButton submitButton, AppCompatTextView label, HeaderDoubleText header,
      ImageView starIcon1, ImageView starIcon2, ImageView starIcon3, ImageView starIcon4,
      ImageView starIcon5, LinearLayout detailContent, TextView classNameView,
      TextView questionView) {
    // The trailing 0 is the local field count handed to ViewDataBinding.
    super(_bindingComponent, _root, 0);
    this.submitButton = submitButton;
    this.label = label;
    this.header = header;
    this.starIcon1 = starIcon1;
    this.starIcon2 = starIcon2;
    this.starIcon3 = starIcon3;
    this.starIcon4 = starIcon4;
    this.starIcon5 = starIcon5;
    this.detailContent = detailContent;
    this.classNameView = classNameView;
    this.questionView = questionView;
  }

  /**
   * Implementations store the value, set a dirty bit and schedule a rebind.
   */
  public abstract void setTextColor(int textColor);
  public abstract void setPoints(int points);
}
