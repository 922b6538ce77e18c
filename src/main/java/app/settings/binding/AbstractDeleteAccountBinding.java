/*
 * Holds the views of a delete-account screen (a button, a loading frame, a button layout, a
 * progress bar, a toolbar and two texts) and two int values that a subclass turns into view state.
 * The subclass passes in views already cast from its layout. Its setters record each value, mark
 * it dirty and ask for a rebind.
 */
package app.settings.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

public abstract class AbstractDeleteAccountBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public final CustomButton button;

  public final FrameLayout frameLoading;

  public final LinearLayout layoutButton;

  public final ProgressBar progressBar;

  public final ToolbarComponent toolbarComponent;

  public final TextView titleText;

  public final TextView messageText;

  /**
   * Change this through setButtonValue; a direct write sets no dirty flag, so the subclass executeBindings()
   * would not apply it.
   */
  public int buttonValue;

  /**
   * DeleteAccountBinding's executeBindings reads this only when the alpha flag or the full-refresh
   * flag is pending.
   */
  public int buttonAlpha;

  public AbstractDeleteAccountBinding(Object _bindingComponent, View _root,
      CustomButton button, FrameLayout frameLoading, LinearLayout layoutButton,
      ProgressBar progressBar, ToolbarComponent toolbarComponent, TextView titleText,
      TextView messageText) {
    // The 0 tells ViewDataBinding there are no observable fields to watch, so changes arrive only
    // through the setters.
    super(_bindingComponent, _root, 0);
    this.button = button;
    this.frameLoading = frameLoading;
    this.layoutButton = layoutButton;
    this.progressBar = progressBar;
    this.toolbarComponent = toolbarComponent;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  public abstract void setButtonValue(int buttonValue);

  public abstract void setButtonAlpha(int buttonAlpha);
}
