/*
 * Holds the filter dialog's views and its two colours for the generated subclass. The subclass
 * maps the views, passes them in here and implements both setters, and its executeBindings reads
 * primaryStyle and secondaryStyle.
 */
package shopbinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

/**
 * Base type of the shop's category filter dialog (R.layout.dialog_filter_in_category_shop): a
 * toolbar, the category name, the list of its filters and Apply.
 */
public abstract class ShopFilterDialogBinding extends ViewDataBinding {

  @NonNull
  public final CustomButton btnApply;

  @NonNull
  public final RecyclerView rvFilters;

  @NonNull
  public final ToolbarComponent toolbar;

  @NonNull
  public final TextView tvCategoryName;

  // variables
  public int primaryStyle;
  /**
   * Both colours start at 0 and are marked for redrawing only by their setters or by
   * invalidateAll.
   */
  public int secondaryStyle;

  /**
   * Parameters come in alphabetical order of the fields; DialogFilterInCategoryShopBinding picks
   * each one from its own slot.
   */
  public ShopFilterDialogBinding(Object _bindingComponent, View _root, CustomButton btnApply,
      RecyclerView rvFilters, ToolbarComponent toolbar, TextView tvCategoryName) {
    super(_bindingComponent, _root, 0);
    this.btnApply = btnApply;
    this.rvFilters = rvFilters;
    this.toolbar = toolbar;
    this.tvCategoryName = tvCategoryName;
  }

  /** primaryStyle is the centre's main colour as ARGB. */
  public abstract void setPrimaryStyle(int primaryStyle);

  /** secondaryStyle is the centre's second colour as ARGB. */
  public abstract void setSecondaryStyle(int secondaryStyle);
}
