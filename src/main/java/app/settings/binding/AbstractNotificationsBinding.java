/*
 * Holds the views of a notification settings screen (loading frame, progress bar, two switches,
 * toolbar) and one int value. inflate creates the binding from
 * fragment_notification_notices_settings without attaching it to a parent. NotificationsBinding
 * supplies the views and, when it rebinds, applies the value to the progress bar and both
 * switches.
 */
package app.settings.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.proyecto.fit.tgcustom.R;

import com.zalnerix.common.customutils.CustomCompactSwitch;
import com.zalnerix.common.ui.ToolbarComponent;

public abstract class AbstractNotificationsBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public final FrameLayout loadingFrame;

  public final ProgressBar progressBar;

  public final CustomCompactSwitch pushSwitch;

  public final CustomCompactSwitch emailSwitch;

  public final ToolbarComponent toolbarComponent;

  public int visibilityValue;

  public AbstractNotificationsBinding(Object _bindingComponent, View _root,
      FrameLayout loadingFrame, ProgressBar progressBar, CustomCompactSwitch pushSwitch,
      CustomCompactSwitch emailSwitch, ToolbarComponent toolbarComponent) {
    // Zero local observable fields means the binding reacts only to setVisibilityValue and to no
    // observable object.
    super(_bindingComponent, _root, 0);
    this.loadingFrame = loadingFrame;
    this.progressBar = progressBar;
    this.pushSwitch = pushSwitch;
    this.emailSwitch = emailSwitch;
    this.toolbarComponent = toolbarComponent;
  }

  public abstract void setVisibilityValue(int visibilityValue);

  public static AbstractNotificationsBinding inflate(LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_notification_notices_settings, null, false);
  }
}
