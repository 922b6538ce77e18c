/*
 * Hands a title, three number pickers, and confirm and cancel buttons to
 * TimeDurationPickerBinding. Only the title and the two buttons follow textColor; the pickers keep
 * the look the layout gives them. Changes go through dirtyFlags under the lock, and
 * executeBindings recolours all three views in one pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.util.SparseIntArray;

import androidx.databinding.DataBindingComponent;

import com.proyecto.fit.tgcustom.R;

/**
 * Binding of R.layout.dialog_time_duration_picker, built by com.zaltalin.common.DataBinderMapperImpl. textColor colours
 * titleText, confirmButton, cancelButton.
 */
public final class DialogTimeDurationPickerBinding extends TimeDurationPickerBinding {

  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  static {
    VIEW_ID_MAP.put(R.id.tv_time_picker_title, 1);
    VIEW_ID_MAP.put(R.id.np_hours, 2);
    VIEW_ID_MAP.put(R.id.np_minutes, 3);
    VIEW_ID_MAP.put(R.id.np_seconds, 4);
    VIEW_ID_MAP.put(R.id.btn_time_picker_confirm, 5);
    VIEW_ID_MAP.put(R.id.btn_time_picker_cancel, 6);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 2 before any pass.
   */
  public long dirtyFlags = -1L;

  public DialogTimeDurationPickerBinding(DataBindingComponent bindingComponent, View root) {
    // Seven slots: the root at 0 and the six mapped views at 1 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_ID_MAP));
  }

  private DialogTimeDurationPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (TextView) bindings[1],
        (NumberPicker) bindings[2],
        (NumberPicker) bindings[3],
        (NumberPicker) bindings[4],
        (Button) bindings[5],
        (Button) bindings[6]);
    root.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Reading and zeroing together under the lock means a setTextColor that arrives mid-pass
      // leaves bit 1 for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    int color = textColor;
    // setTextColor sets bit 1 and invalidateAll bit 2.
    if ((dirtyFlags & 0x3L) != 0) {
      // Example: setTextColor(c) right after construction leaves flags 2 | 1 = 3, and this single
      // pass paints all three views with c.
      titleText.setTextColor(color);
      confirmButton.setTextColor(color);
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
