/*
 * Binds a delete-account layout to the two ints of AbstractDeleteAccountBinding: buttonValue feeds
 * the button state and the progress bar tint, and buttonAlpha feeds the button alpha. The
 * constructor collects eight views with mapBindings, passes seven of them to the parent, clears
 * binding tags, registers itself on the root and marks everything dirty. Setters and
 * executeBindings share pendingFlags under the object lock, so each pass applies the values whose
 * bits were set since the previous pass.
 */
package app.settings.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import bindingadapters.ProgressBarBindingAdapter;

import adapters.BindingAdapters;

import com.proyecto.fit.tgcustom.R;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

public final class DeleteAccountBinding extends AbstractDeleteAccountBinding {
  public static final SparseIntArray viewIndexMap = new SparseIntArray();
  static {
    viewIndexMap.put(R.id.frame_loading, 3);
    viewIndexMap.put(R.id.layout_button_delete_account, 4);
    viewIndexMap.put(R.id.toolbar_component, 5);
    viewIndexMap.put(R.id.tv_delete_account_title, 6);
    viewIndexMap.put(R.id.tv_delete_account_message, 7);
  }
  public long pendingFlags = -1L;

  public DeleteAccountBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIndexMap));
  }

  private DeleteAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 (the button) and slot 1 (the progress bar) are filled from binding tags, while slots
    // 3–7 come from the ids in viewIndexMap.
    super(bindingComponent, root, (CustomButton) bindings[2], (FrameLayout) bindings[3], (LinearLayout) bindings[4], (ProgressBar) bindings[1], (ToolbarComponent) bindings[5], (TextView) bindings[6], (TextView) bindings[7]);
    this.button.setTag(null);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    this.progressBar.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Sets the flags to 4 and requests the first rebind, so the initial zero values reach the
    // button and the progress bar.
    invalidateAll();
  }

  @Override public final void invalidateAll() {
    synchronized(this) {
      pendingFlags = 4L;
    }
    requestRebind();
  }

  /**
   * Returns true from construction until the first executeBindings, and again after any setter
   * until the next pass.
   */
  @Override public final boolean hasPendingBindings() {
    synchronized(this) {
      if (pendingFlags != 0) {
        return true;
      }
    }
    return false;
  }

  // flag 1: buttonValue changed, flag 2: buttonAlpha changed, flag 4: everything
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing in one synchronized block means a setter running during the pass has
      // its bit either taken now or left for the next pass, and never lost.
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    int settingsValueProgressVisibilityAndroidVisibleGoneButtonValueButtonToggle = 0;
    int buttonAlphaValueButtonAlphaValue = 0;

    if ((dirtyFlags & 5) != 0) {
      settingsValueProgressVisibilityAndroidVisibleGoneButtonValueButtonToggle = buttonValue;
    }
    if ((dirtyFlags & 6) != 0) {
      buttonAlphaValueButtonAlphaValue = buttonAlpha;
    }
    if ((dirtyFlags & 5) != 0) {
      BindingAdapters.bindButtonState(this.button, settingsValueProgressVisibilityAndroidVisibleGoneButtonValueButtonToggle);
      ProgressBarBindingAdapter.setTint(this.progressBar, settingsValueProgressVisibilityAndroidVisibleGoneButtonValueButtonToggle);
    }
    if ((dirtyFlags & 6) != 0) {
      BindingAdapters.bindButtonAlpha(this.button, buttonAlphaValueButtonAlphaValue);
    }
  }

  @Override
  public final void setButtonValue(int buttonValue) {
    // Set before the flag, so the executeBindings() that consumes the flag also sees this value.
    this.buttonValue = buttonValue;
    synchronized(this) {
      pendingFlags |= 0x1L;
    }
    notifyChange();
    requestRebind();
  }
  @Override
  public final void setButtonAlpha(int buttonAlpha) {
    this.buttonAlpha = buttonAlpha;
    synchronized(this) {
      pendingFlags |= 0x2L;
    }
    notifyChange();
    requestRebind();
  }
}
