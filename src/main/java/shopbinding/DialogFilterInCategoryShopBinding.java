/*
 * Binds the filter dialog's two colours to its views. Each setter stores a colour, marks its dirty
 * bit and schedules a rebind. executeBindings later takes and clears all bits at once, then
 * applies only the colours whose bit, or the full-rebind bit, is set. The constructor maps the
 * layout's views into the base type's fields and calls invalidateAll, so the first pass applies
 * both colours.
 */
package shopbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BindingAdapters;

import com.proyecto.fit.tgcustom.R;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

/**
 * Binding of R.layout.dialog_filter_in_category_shop, built by com.zalnerix.shop.DataBinderMapperImpl.
 * The main colour fills Apply and colours the category name; the second colour is Apply's text.
 * Dirty bits: 0x1 is primaryStyle, 0x2 secondaryStyle and 0x4 the full rebind.
 */
public class DialogFilterInCategoryShopBinding extends ShopFilterDialogBinding {

  /**
   * Gives each view id its slot in the array that mapBindings fills. Slot 0 is the root, so the
   * ids take 1 to 4 and the array has 5 slots.
   */
  @Nullable
  public static final SparseIntArray VIEW_ID_MAP;
  static {
    VIEW_ID_MAP = new SparseIntArray();
    VIEW_ID_MAP.put(R.id.toolbar, 1);
    VIEW_ID_MAP.put(R.id.tv_category_name, 2);
    VIEW_ID_MAP.put(R.id.rv_filters, 3);
    VIEW_ID_MAP.put(R.id.btn_apply, 4);
  }

  // Bit set of bindings still to be applied
  public long dirtyFlags = -1L;

  public DialogFilterInCategoryShopBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_ID_MAP));
  }

  private DialogFilterInCategoryShopBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base constructor takes the views in its own parameter order, so each index must match
    // its id's slot: btn_apply is 4 and rv_filters is 3.
    super(bindingComponent, root, (CustomButton) bindings[4], (RecyclerView) bindings[3],
        (ToolbarComponent) bindings[1], (TextView) bindings[2]);
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // This replaces the flags rather than ORing into them. 0x4 alone already passes both masks
      // in executeBindings, since 0x4 & 0x5 and 0x4 & 0x6 are both 4.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void setPrimaryStyle(int primaryStyle) {
    // The value is stored before its bit is set, so the pass that sees 0x1 reads the new colour.
    this.primaryStyle = primaryStyle;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyChange();
    requestRebind();
  }

  @Override
  public final void setSecondaryStyle(int secondaryStyle) {
    this.secondaryStyle = secondaryStyle;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyChange();
    requestRebind();
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      // Clearing under the lock means a setter called during this pass sets a fresh bit and
      // schedules another pass instead of being dropped.
      this.dirtyFlags = 0;
    }
    int primaryStyle = this.primaryStyle;
    int secondaryStyle = this.secondaryStyle;
    // After only setSecondaryStyle the flags are 0x2: 0x2 & 0x5 = 0 skips the main colour.
    if ((dirtyFlags & 0x5L) != 0) {
      BindingAdapters.bindButtonState(btnApply, primaryStyle);
      tvCategoryName.setTextColor(primaryStyle);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      BindingAdapters.bindTextColor(btnApply, secondaryStyle);
    }
  }
}
