/*
 * Binds the notification settings layout to a single int: each pass hands visibilityValue to the
 * progress bar tint adapter and to the state adapter of both switches. The constructor maps
 * thirteen views, hands five to the parent, type-checks seven views kept only as locals, clears
 * binding tags and marks everything dirty. setVisibilityValue and executeBindings share
 * pendingFlags under the object lock, with bit 1 for a value change and bit 2 for a full refresh.
 */
package app.settings.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import bindingadapters.ProgressBarBindingAdapter;

import views.SwitchAdapters;

import com.google.android.material.appbar.AppBarLayout;
import com.proyecto.fit.tgcustom.R;
import com.zalnerix.common.customutils.CustomCompactSwitch;
import com.zalnerix.common.ui.ToolbarComponent;

public final class NotificationsBinding extends AbstractNotificationsBinding {
  /**
   * Ids map to slots 4–12, while slots 0–3 (root, email switch, push switch, progress bar) come
   * from binding tags.
   */
  public static final SparseIntArray viewIndexMap = new SparseIntArray();
  static {
    viewIndexMap.put(R.id.appbarlayout, 4);
    viewIndexMap.put(R.id.toolbar_component, 5);
    viewIndexMap.put(R.id.layout_title, 6);
    viewIndexMap.put(R.id.tv_settings_notifications_title, 7);
    viewIndexMap.put(R.id.tv_settings_terms_conditions_push_email_title, 8);
    viewIndexMap.put(R.id.tv_settings_terms_conditions_push_email_message, 9);
    viewIndexMap.put(R.id.tv_settings_notifications_title_receive_poll, 10);
    viewIndexMap.put(R.id.tv_settings_notifications_description_receive_poll, 11);
    viewIndexMap.put(R.id.frame_loading, 12);
  }
  public long pendingFlags = -1L;

  public NotificationsBinding(DataBindingComponent bindingComponent, View root) {
    // The 13 slots cover indices 0–12.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIndexMap));
  }

  private NotificationsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 goes to pushSwitch and slot 1 to emailSwitch, following the parent's parameter order
    // rather than slot order.
    super(bindingComponent, root, (FrameLayout) bindings[12], (ProgressBar) bindings[3], (CustomCompactSwitch) bindings[2], (CustomCompactSwitch) bindings[1], (ToolbarComponent) bindings[5]);
    // views without a field of their own are still type-checked
    AppBarLayout appBarLayout = (AppBarLayout) bindings[4];
    LinearLayout titleLayout = (LinearLayout) bindings[6];
    AppCompatTextView pollDescriptionText = (AppCompatTextView) bindings[11];
    TextView notificationsTitleText = (TextView) bindings[7];
    AppCompatTextView pollTitleText = (AppCompatTextView) bindings[10];
    AppCompatTextView pushEmailMessageText = (AppCompatTextView) bindings[9];
    AppCompatTextView pushEmailTitleText = (AppCompatTextView) bindings[8];
    ((RelativeLayout) bindings[0]).setTag(null);
    this.progressBar.setTag(null);
    this.pushSwitch.setTag(null);
    this.emailSwitch.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Replaces the initial -1 with 2 and schedules the first pass, so both switches and the tint
    // get the starting value 0.
    invalidateAll();
  }

  @Override public final void invalidateAll() {
    synchronized(this) {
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

  // flag 1: visibilityValue changed, flag 2: everything
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    int visibilityValueProgressVisibilityAndroidVisibleGoneVisibilityValue = 0;

    // Both bits fall under mask 3, so a value change and a full refresh run the same updates:
    // flags 1, 2 or 3 all reach the three adapter calls, and only 0 skips them.
    if ((dirtyFlags & 3) != 0) {
      visibilityValueProgressVisibilityAndroidVisibleGoneVisibilityValue = visibilityValue;
    }
    if ((dirtyFlags & 3) != 0) {
      ProgressBarBindingAdapter.setTint(this.progressBar, visibilityValueProgressVisibilityAndroidVisibleGoneVisibilityValue);
      SwitchAdapters.setSwitchState(this.pushSwitch, visibilityValueProgressVisibilityAndroidVisibleGoneVisibilityValue);
      SwitchAdapters.setSwitchState(this.emailSwitch, visibilityValueProgressVisibilityAndroidVisibleGoneVisibilityValue);
    }
  }

  @Override
  public final void setVisibilityValue(int visibilityValue) {
    // Written before the flag, so the executeBindings() that takes the flag also sees it.
    this.visibilityValue = visibilityValue;
    synchronized(this) {
      pendingFlags |= 0x1L;
    }
    notifyChange();
    requestRebind();
  }
}
