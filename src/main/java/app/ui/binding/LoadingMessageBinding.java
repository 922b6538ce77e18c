/*
 * Holds the progress bar and message of the loading dialog, and inflates its layout.
 * DataBindingUtil builds the concrete binding, whose constructor hands both views up to this
 * class. The colour is applied through that subclass's setTextColor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.proyecto.fit.tgcustom.R;

/**
 * Loading indicator with a message under it.
 */
public abstract class LoadingMessageBinding extends ViewDataBinding {

  public final ProgressBar progressBar;

  public final TextView messageText;

  /**
   * Subclasses mark a rebind only through setTextColor. Writing the field directly before the
   * first rebind also shows.
   */
  public int textColor;

  public LoadingMessageBinding(Object bindingComponent, View root, ProgressBar progressBar, TextView messageText) {
    super(bindingComponent, root, 0);
    this.progressBar = progressBar;
    this.messageText = messageText;
  }

  public abstract void setTextColor(int textColor);

  public static LoadingMessageBinding inflate(LayoutInflater inflater) {
    // With a null parent and no attaching, the caller must add the returned root to a window or
    // dialog itself.
    return DataBindingUtil.inflate(inflater, R.layout.dialog_loading_message_layout, null, false);
  }
}
