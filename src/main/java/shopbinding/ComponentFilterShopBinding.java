/*
 * Data binding class for the shop filter card. It finds the card's views once, records which
 * variables changed as bits in dirtyFlags and applies them in executeBindings. Setters mark a bit
 * and request a rebind; the framework then calls executeBindings, which takes and clears the bits
 * under the lock and sets both paddings.
 */
package shopbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.proyecto.fit.tgcustom.R;

/**
 * Binding of R.layout.component_filter_shop, the filter card of the shop's category header, built
 * by com.zalnerix.shop.DataBinderMapperImpl. value and state are the start and end padding, in
 * pixels, of the card's content. Dirty bits: 0x1 is value, 0x2 state and 0x4 the full rebind.
 */
public class ComponentFilterShopBinding extends ViewDataBinding {

  /**
   * Maps layout view ids to binding slots; slot 0 is the root card.
   */
  @Nullable
  public static final SparseIntArray VIEW_ID_MAP;
  static {
    VIEW_ID_MAP = new SparseIntArray();
    VIEW_ID_MAP.put(R.id.layout_filter, 1);
    VIEW_ID_MAP.put(R.id.iv_filter, 2);
    VIEW_ID_MAP.put(R.id.tv_filter, 3);
  }

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final TextView tvFilter;

  // variables
  public int value;
  public int state;

  // Bit set of bindings still to be applied
  public long dirtyFlags = -1L;

  public ComponentFilterShopBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root and the three mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_ID_MAP));
  }

  private ComponentFilterShopBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.ivFilter = (ImageView) bindings[2];
    this.layoutFilter = (LinearLayout) bindings[1];
    this.tvFilter = (TextView) bindings[3];
    ((MaterialCardView) bindings[0]).setTag(null);
    // Tags the root with this binding so that the binding can be found again from the view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigns instead of or-ing, so any partial bits are folded into the full rebind.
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

  public final void setValue(int value) {
    this.value = value;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyChange();
    requestRebind();
  }

  public final void setState(int state) {
    this.state = state;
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
      // Cleared before applying, so a setter that runs during the apply marks its bit afresh.
      this.dirtyFlags = 0;
    }
    int value = this.value;
    int state = this.state;
    // Both paddings are set together: either bit or a full rebind passes the mask.
    if ((dirtyFlags & 0x7L) != 0) {
      // With value 24 and state 8, the content gets 24 px start and 8 px end padding; top and
      // bottom padding are kept.
      layoutFilter.setPaddingRelative(value, layoutFilter.getPaddingTop(), state, layoutFilter.getPaddingBottom());
    }
  }
}
