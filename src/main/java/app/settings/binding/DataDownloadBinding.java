/*
 * Binds a data-download layout to two ints: buttonValue drives the button state and the progress
 * bar tint, and buttonAlpha drives the button alpha. The constructor maps the layout's views into
 * an array, hands the button, loading frame, progress bar and toolbar to the parent, and ends with
 * invalidateAll. Setters OR a bit into pendingFlags under the object lock and request a rebind.
 * executeBindings takes and clears those bits together and updates only the views they cover.
 */
package app.settings.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import bindingadapters.ProgressBarBindingAdapter;

import adapters.BindingAdapters;

import com.google.android.material.appbar.AppBarLayout;
import com.proyecto.fit.tgcustom.R;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

public final class DataDownloadBinding extends DataDownloadBaseBinding {
  /**
   * Maps view ids to slots 3–7 of the bindings array; slots 0–2 are not listed, so mapBindings
   * fills them from the views' binding tags instead.
   */
  public static final SparseIntArray viewIndexMap = new SparseIntArray();
  static {
    viewIndexMap.put(R.id.appbarlayout, 3);
    viewIndexMap.put(R.id.toolbar_component, 4);
    viewIndexMap.put(R.id.tv_settings_data_donwload_title, 5);
    viewIndexMap.put(R.id.tv_settings_data_download_generic_text_message, 6);
    viewIndexMap.put(R.id.frame_loading, 7);
  }
  /**
   * The -1 never reaches executeBindings, because the constructor's invalidateAll replaces it with
   * 4.
   */
  public long pendingFlags = -1L;

  public DataDownloadBinding(DataBindingComponent bindingComponent, View root) {
    // 8 is the size of the bindings array, one slot for each index 0–7 used below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIndexMap));
  }

  private DataDownloadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (CustomButton) bindings[1], (FrameLayout) bindings[7], (ProgressBar) bindings[2], (ToolbarComponent) bindings[4]);
    // views without a field of their own are still type-checked
    AppBarLayout appBarLayout = (AppBarLayout) bindings[3];
    TextView titleView = (TextView) bindings[5];
    TextView messageView = (TextView) bindings[6];
    // Clears the binding tag that mapBindings read, now that the view is in the array.
    this.button.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
    this.progressBar.setTag(null);
    // Lets DataBindingUtil.getBinding(root) return this binding.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override public final void invalidateAll() {
    synchronized(this) {
      pendingFlags = 4L;
    }
    requestRebind();
  }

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
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    int settingsValueProgressVisibilityAndroidVisibleGoneButtonValueButtonToggle = 0;
    int buttonAlphaValueButtonAlphaValue = 0;

    // Mask 5 matches flag 1 or flag 4. With pendingFlags 4 after construction both masks match and
    // every view is set. After only setButtonValue the flags are 1, so 1&5 is 1 and 1&6 is 0, and
    // the alpha call is skipped.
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
    // Written before the flag, so an executeBindings() that takes the flag under the lock also sees this value.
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
