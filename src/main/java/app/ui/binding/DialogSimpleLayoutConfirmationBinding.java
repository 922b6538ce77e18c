/*
 * Hands a message view and an accept button to SimpleConfirmationBinding, and keeps the button's
 * text colour in step with textColor; the message view is never recoloured here. Setters and
 * invalidateAll mark dirtyFlags under the lock and request a rebind, and executeBindings applies
 * the colour once per pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.util.SparseIntArray;

import androidx.databinding.DataBindingComponent;

import com.proyecto.fit.tgcustom.R;

/**
 * Binding of R.layout.dialog_simple_layout_confirmation, built by com.zaltalin.common.DataBinderMapperImpl. textColor colours
 * acceptButton.
 */
public final class DialogSimpleLayoutConfirmationBinding extends SimpleConfirmationBinding {

  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  static {
    VIEW_ID_MAP.put(R.id.dialog_message, 1);
    VIEW_ID_MAP.put(R.id.btn_accept, 2);
  }

  public long dirtyFlags = -1L;

  public DialogSimpleLayoutConfirmationBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots: the root, the message view and the accept button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_ID_MAP));
  }

  private DialogSimpleLayoutConfirmationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (TextView) bindings[1],
        (Button) bindings[2]);
    root.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Ensures the first pass applies textColor even if no setter runs.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // textColor is read after the flags and outside the lock. setTextColor writes the value before
    // its flag, so a pass that sees bit 1 gets the new colour.
    int color = textColor;
    // setTextColor sets bit 1 and invalidateAll bit 2.
    if ((dirtyFlags & 0x3L) != 0) {
      acceptButton.setTextColor(color);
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
