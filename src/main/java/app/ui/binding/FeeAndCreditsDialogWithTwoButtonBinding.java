/*
 * Hands a title, a message, and action and cancel buttons to FeeAndCreditsTwoButtonBinding;
 * textColor reaches the title and both buttons but not the message. Setters mark dirtyFlags under
 * the lock and request a rebind, and executeBindings applies the colour when either bit is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.util.SparseIntArray;

import androidx.databinding.DataBindingComponent;

import com.proyecto.fit.tgcustom.R;

/**
 * Binding of R.layout.fee_and_credits_dialog_with_two_button, built by com.zaltalin.common.DataBinderMapperImpl. textColor colours
 * titleText, actionButton, cancelButton.
 */
public final class FeeAndCreditsDialogWithTwoButtonBinding extends FeeAndCreditsTwoButtonBinding {

  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  static {
    VIEW_ID_MAP.put(R.id.tv_fee_credits_title, 1);
    VIEW_ID_MAP.put(R.id.tv_fee_credits_message, 2);
    VIEW_ID_MAP.put(R.id.btn_fee_credits_action, 3);
    VIEW_ID_MAP.put(R.id.btn_fee_credits_cancel, 4);
  }

  /**
   * Starts as all ones, so it reads as pending; the constructor's invalidateAll sets it to 2.
   */
  public long dirtyFlags = -1L;

  public FeeAndCreditsDialogWithTwoButtonBinding(DataBindingComponent bindingComponent, View root) {
    // Five slots: the root at 0 and the four mapped views at 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_ID_MAP));
  }

  private FeeAndCreditsDialogWithTwoButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (TextView) bindings[1],
        (TextView) bindings[2],
        (Button) bindings[3],
        (Button) bindings[4]);
    root.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    int color = textColor;
    // setTextColor sets bit 1 and invalidateAll bit 2.
    if ((dirtyFlags & 0x3L) != 0) {
      titleText.setTextColor(color);
      actionButton.setTextColor(color);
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
    // The value is stored before its flag, so a pass that takes bit 1 under the lock reads the new
    // colour.
    this.textColor = textColor;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    // notifyChange tells the binding's own observers, and requestRebind schedules executeBindings
    // rather than running it now.
    notifyChange();
    requestRebind();
  }
}
