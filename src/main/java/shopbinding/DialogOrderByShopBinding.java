/*
 * Binds one colour to the order-by dialog. setPrimaryStyle stores it, marks bit 0x1 and schedules
 * a rebind; executeBindings then tints the four order options and styles Apply whenever that bit
 * or the full-rebind bit is set. The constructor maps the views into the base type's fields and
 * calls invalidateAll, so the first pass applies whatever primaryStyle holds, which is 0 if it was
 * never set.
 */
package shopbinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;

import com.proyecto.fit.tgcustom.R;
import com.zalnerix.common.customutils.CustomButton;

/**
 * Binding of R.layout.dialog_order_by_shop, built by com.zalnerix.shop.DataBinderMapperImpl.
 * Dirty bits: 0x1 is primaryStyle and 0x2 the full rebind.
 */
public class DialogOrderByShopBinding extends OrderByDialogBinding {

  @Nullable
  public static final SparseIntArray VIEW_ID_MAP;
  static {
    VIEW_ID_MAP = new SparseIntArray();
    VIEW_ID_MAP.put(R.id.btn_close, 1);
    VIEW_ID_MAP.put(R.id.rb_most_recent, 2);
    VIEW_ID_MAP.put(R.id.rb_oldest, 3);
    VIEW_ID_MAP.put(R.id.rb_alphabetical_asc, 4);
    VIEW_ID_MAP.put(R.id.rb_alphabetical_desc, 5);
    VIEW_ID_MAP.put(R.id.btn_apply, 6);
  }

  // Bit set of bindings still to be applied
  public long dirtyFlags = -1L;

  public DialogOrderByShopBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_ID_MAP));
  }

  private DialogOrderByShopBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order, not the slot order, so each index must match
    // VIEW_ID_MAP: rb_alphabetical_asc is slot 4 and rb_most_recent is slot 2.
    super(bindingComponent, root, (CustomButton) bindings[6], (ImageView) bindings[1],
        (RadioButton) bindings[4], (RadioButton) bindings[5], (RadioButton) bindings[2],
        (RadioButton) bindings[3]);
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // If setPrimaryStyle runs before the scheduled pass, the flags become 0x3 and one pass
      // applies the set colour.
      dirtyFlags = 0x2L;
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
    this.primaryStyle = primaryStyle;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyChange();
    requestRebind();
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      // A setter called while this pass runs sets a new bit after the snapshot and schedules
      // another pass, so its colour is not lost.
      this.dirtyFlags = 0;
    }
    int primaryStyle = this.primaryStyle;
    // Either bit passes the mask, so the first pass after inflation also applies the colour.
    if ((dirtyFlags & 0x3L) != 0) {
      // One single-colour list, the same for every state, is shared by all four buttons.
      ColorStateList tint = ColorStateList.valueOf(primaryStyle);
      rbMostRecent.setButtonTintList(tint);
      rbOldest.setButtonTintList(tint);
      rbAlphabeticalAsc.setButtonTintList(tint);
      rbAlphabeticalDesc.setButtonTintList(tint);
      BindingAdapters.bindButtonState(btnApply, primaryStyle);
    }
  }
}
