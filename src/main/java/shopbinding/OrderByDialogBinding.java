/*
 * Holds the order-by dialog's views and its colour for the generated subclass. The subclass maps
 * the views, passes them in here and implements setPrimaryStyle, and its executeBindings reads
 * primaryStyle.
 */
package shopbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zalnerix.common.customutils.CustomButton;

/**
 * Base type of the shop's order-by dialog (R.layout.dialog_order_by_shop): four order options, a
 * close button and Apply. The options are not grouped, so the dialog checks and unchecks them
 * itself.
 */
public abstract class OrderByDialogBinding extends ViewDataBinding {

  @NonNull
  public final CustomButton btnApply;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RadioButton rbAlphabeticalAsc;

  @NonNull
  public final RadioButton rbAlphabeticalDesc;

  @NonNull
  public final RadioButton rbMostRecent;

  @NonNull
  public final RadioButton rbOldest;

  // variables
  public int primaryStyle;

  /**
   * Parameters come in alphabetical order of the fields, not in slot order;
   * DialogOrderByShopBinding picks each one from its own slot.
   */
  public OrderByDialogBinding(Object _bindingComponent, View _root, CustomButton btnApply,
      ImageView btnClose, RadioButton rbAlphabeticalAsc, RadioButton rbAlphabeticalDesc,
      RadioButton rbMostRecent, RadioButton rbOldest) {
    // No fields are observed. The colour is a plain int, so it is redrawn only after
    // setPrimaryStyle or invalidateAll, not by writing the field.
    super(_bindingComponent, _root, 0);
    this.btnApply = btnApply;
    this.btnClose = btnClose;
    this.rbAlphabeticalAsc = rbAlphabeticalAsc;
    this.rbAlphabeticalDesc = rbAlphabeticalDesc;
    this.rbMostRecent = rbMostRecent;
    this.rbOldest = rbOldest;
  }

  /** primaryStyle is the centre's main colour as ARGB. */
  public abstract void setPrimaryStyle(int primaryStyle);
}
