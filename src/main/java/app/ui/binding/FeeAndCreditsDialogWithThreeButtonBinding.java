/*
 * Hands a title, a message, and credits, fee and cancel buttons to
 * FeeAndCreditsThreeButtonBinding, and keeps the title and the three buttons in one text colour;
 * the message keeps the layout's colour. setTextColor and invalidateAll set bits in dirtyFlags
 * under the lock and request a rebind, which later runs executeBindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.util.SparseIntArray;

import androidx.databinding.DataBindingComponent;

import com.proyecto.fit.tgcustom.R;

/**
 * Binding of R.layout.fee_and_credits_dialog_with_three_button, built by com.zaltalin.common.DataBinderMapperImpl. textColor colours
 * titleText, creditsButton, feeButton, cancelButton.
 */
public final class FeeAndCreditsDialogWithThreeButtonBinding extends FeeAndCreditsThreeButtonBinding {

  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  static {
    VIEW_ID_MAP.put(R.id.tv_fee_credits_title, 1);
    VIEW_ID_MAP.put(R.id.tv_fee_credits_message, 2);
    VIEW_ID_MAP.put(R.id.btn_fee_credits_credits, 3);
    VIEW_ID_MAP.put(R.id.btn_fee_credits_fee, 4);
    VIEW_ID_MAP.put(R.id.btn_fee_credits_cancel, 5);
  }

  /**
   * Every bit is set at first; invalidateAll in the constructor narrows it to 2.
   */
  public long dirtyFlags = -1L;

  public FeeAndCreditsDialogWithThreeButtonBinding(DataBindingComponent bindingComponent, View root) {
    // Six slots: the root at 0 and the five mapped views at 1 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_ID_MAP));
  }

  private FeeAndCreditsDialogWithThreeButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (TextView) bindings[1],
        (TextView) bindings[2],
        (Button) bindings[3],
        (Button) bindings[4],
        (Button) bindings[5]);
    root.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // The flags are copied and cleared in one locked step, so a colour set during the pass stays
      // pending.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    int color = textColor;
    // setTextColor sets bit 1 and invalidateAll bit 2.
    if ((dirtyFlags & 0x3L) != 0) {
      // Example: a later setTextColor on its own leaves flags 1, and 1 & 3 = 1 still passes the
      // mask, so all four views get the new colour.
      titleText.setTextColor(color);
      creditsButton.setTextColor(color);
      feeButton.setTextColor(color);
      cancelButton.setTextColor(color);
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

  @Override
  public final void setTextColor(int textColor) {
    this.textColor = textColor;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyChange();
    requestRebind();
  }
}
