/*
 * Hands a progress bar and a message view to LoadingMessageBinding, and keeps the message's text
 * colour in step with textColor. setTextColor and invalidateAll mark bits in dirtyFlags under the
 * lock and request a rebind. executeBindings takes and clears the bits and recolours the message.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.util.SparseIntArray;

import androidx.databinding.DataBindingComponent;

import com.proyecto.fit.tgcustom.R;

/**
 * Binding of R.layout.dialog_loading_message_layout, built by com.zaltalin.common.DataBinderMapperImpl. textColor colours
 * messageText.
 */
public final class DialogLoadingMessageLayoutBinding extends LoadingMessageBinding {

  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  static {
    VIEW_ID_MAP.put(R.id.pb_loading_message, 1);
    VIEW_ID_MAP.put(R.id.tv_loading_message, 2);
  }

  /**
   * All bits are set until the constructor's invalidateAll replaces them with 2.
   */
  public long dirtyFlags = -1L;

  public DialogLoadingMessageLayoutBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_ID_MAP));
  }

  private DialogLoadingMessageLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (ProgressBar) bindings[1],
        (TextView) bindings[2]);
    root.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Taking and clearing the flags in one locked step keeps a colour that is set mid-pass
      // pending for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    int color = textColor;
    // setTextColor sets bit 1 and invalidateAll bit 2.
    if ((dirtyFlags & 0x3L) != 0) {
      // Example: setTextColor before the first pass leaves 2 | 1 = 3, so the mask passes once and
      // the latest colour is applied a single time.
      messageText.setTextColor(color);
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
