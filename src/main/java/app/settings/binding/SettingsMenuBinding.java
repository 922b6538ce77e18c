/*
 * Binds the main settings layout to one int, settingsValue, which each pass hands to the progress
 * bar tint adapter; the buttons are only wired up and are never updated here. The constructor maps
 * twenty-two views, passes nineteen to the parent in its parameter order, assigns the member
 * password button itself, clears the remaining binding tags and marks everything dirty.
 * setSettingsValue and executeBindings share pendingFlags under the object lock, with bit 1 for a
 * value change and bit 2 for a full refresh.
 */
package app.settings.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import bindingadapters.ProgressBarBindingAdapter;

import com.proyecto.fit.tgcustom.R;
import com.zalnerix.common.ui.ToolbarComponent;
import com.zalnerix.common.ui.TrainigymLabel;
import com.zalnerix.settings.component.ButtonSettings;

public final class SettingsMenuBinding extends AbstractSettingsMenuBinding {
  /**
   * Ids map to slots 2–21, so only slot 0 (the root) and slot 1 (the progress bar) come from
   * binding tags, and those are the two tags cleared below.
   */
  public static final SparseIntArray viewIndexMap = new SparseIntArray();
  static {
    viewIndexMap.put(R.id.toolbar_component, 2);
    viewIndexMap.put(R.id.btn_settings_personal_information, 3);
    viewIndexMap.put(R.id.btn_settings_access_information, 4);
    viewIndexMap.put(R.id.btn_auth2fa, 5);
    viewIndexMap.put(R.id.btn_facial_id, 6);
    viewIndexMap.put(R.id.btn_settings_notification_notice, 7);
    viewIndexMap.put(R.id.btn_settings_change_language, 8);
    viewIndexMap.put(R.id.btn_settings_bascule_config, 9);
    viewIndexMap.put(R.id.btn_settings_assistant_config, 10);
    viewIndexMap.put(R.id.btn_settings_frecuent_questions, 11);
    viewIndexMap.put(R.id.btn_settings_terms_of_use, 12);
    viewIndexMap.put(R.id.btn_settings_privacy_policy, 13);
    viewIndexMap.put(R.id.btn_settings_unlink_google_fit, 14);
    viewIndexMap.put(R.id.btn_settings_data_download, 15);
    viewIndexMap.put(R.id.btn_settings_delete_account, 16);
    viewIndexMap.put(R.id.btn_settings_sign_off, 17);
    viewIndexMap.put(R.id.tv_settings_app_version, 18);
    viewIndexMap.put(R.id.iv_settings_trainigym_label, 19);
    viewIndexMap.put(R.id.frame_loading, 20);
    viewIndexMap.put(R.id.btn_settings_member_password, 21);
  }
  public long pendingFlags = -1L;

  public SettingsMenuBinding(DataBindingComponent bindingComponent, View root) {
    // The 22 slots hold indices 0–21, including the member password button at 21.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, viewIndexMap));
  }

  private SettingsMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order; for example, slot 5 becomes
    // authTwoFactorButton and slot 3 becomes personalInfoButton.
    super(bindingComponent, root, (ButtonSettings) bindings[5], (ButtonSettings) bindings[6], (ButtonSettings) bindings[4], (ButtonSettings) bindings[10], (ButtonSettings) bindings[9], (ButtonSettings) bindings[8], (ButtonSettings) bindings[15], (ButtonSettings) bindings[16], (ButtonSettings) bindings[11], (ButtonSettings) bindings[7], (ButtonSettings) bindings[3], (ButtonSettings) bindings[13], (ButtonSettings) bindings[17], (ButtonSettings) bindings[12], (ButtonSettings) bindings[14], (FrameLayout) bindings[20], (ProgressBar) bindings[1], (ToolbarComponent) bindings[2], (TextView) bindings[18]);
    // the label has no field of its own but is still type-checked
    TrainigymLabel trainigymLabel = (TrainigymLabel) bindings[19];
    // Assigned after super because the parent constructor does not take this button.
    this.memberPasswordButton = (ButtonSettings) bindings[21];
    ((CoordinatorLayout) bindings[0]).setTag(null);
    this.progressBar.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override public final void invalidateAll() {
    synchronized(this) {
      // Bit 2 alone matches mask 3 in executeBindings, so a full refresh reaches the tint call
      // just as a value change does.
      pendingFlags = 2L;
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

  // flag 1: settingsValue changed, flag 2: everything
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the flags under the lock means a bit set by a concurrent setSettingsValue
    // lands either in this pass or in the next.
    synchronized(this) {
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    int settingsValueProgressVisibilityAndroidVisibleGoneSettingsValue = 0;

    if ((dirtyFlags & 3) != 0) {
      settingsValueProgressVisibilityAndroidVisibleGoneSettingsValue = settingsValue;
    }
    if ((dirtyFlags & 3) != 0) {
      ProgressBarBindingAdapter.setTint(this.progressBar, settingsValueProgressVisibilityAndroidVisibleGoneSettingsValue);
    }
  }

  @Override
  public final void setSettingsValue(int settingsValue) {
    // Set before the flag, so the executeBindings() that takes the flag under the lock sees this value.
    this.settingsValue = settingsValue;
    synchronized(this) {
      pendingFlags |= 0x1L;
    }
    notifyChange();
    requestRebind();
  }
}
