/*
 * Binds a radio-button row and keeps its text colour up to date through data binding's deferred
 * rebinds. setTextColor stores the colour, sets bit 0x1 and asks for a rebind, while invalidateAll
 * sets 0x2. executeBindings takes and clears the flags under the lock, and applies the colour when
 * either bit is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proyecto.fit.tgcustom.R;

/**
 * Binding of R.layout.single_selector_item, built by com.zaltalin.common.DataBinderMapperImpl: a
 * radio button row with a click area and a divider. textColor colours the radio button's text.
 */
public class SingleSelectorItemBinding extends ViewDataBinding {

  /**
   * mapBindings places each view at its index here; slot 0 is the root, hence the size of 4.
   */
  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  static {
    VIEW_ID_MAP.put(R.id.rb_single_selector, 1);
    VIEW_ID_MAP.put(R.id.single_selector_clicker, 2);
    VIEW_ID_MAP.put(R.id.divider, 3);
  }

  public final RadioButton rbSingleSelector;

  public final View singleSelectorClicker;

  public final View divider;

  public int textColor;

  /**
   * Bit 0x1 means textColor changed, and bit 0x2 means rebind everything. The constructor's
   * invalidateAll replaces this starting value with 0x2, so the first bind always applies
   * textColor, which is 0 until it is set.
   */
  public long dirtyFlags = -1L;

  public SingleSelectorItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_ID_MAP));
  }

  private SingleSelectorItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rbSingleSelector = (RadioButton) bindings[1];
    this.singleSelectorClicker = (View) bindings[2];
    this.divider = (View) bindings[3];
    root.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // The flags are read and cleared together. A setTextColor that races with this bind is
      // either applied now or marked again for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // The mask 0x3 covers both bits. For example, after setTextColor the flags are 0x1, and 0x1 &
    // 0x3 is non-zero, so the colour is set.
    if ((dirtyFlags & 0x3L) != 0) {
      rbSingleSelector.setTextColor(textColor);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  public final void setTextColor(int textColor) {
    this.textColor = textColor;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyChange();
    requestRebind();
  }
}
