/*
 * Holds the views of the data-download screen, passed in already found, along with two ints for
 * the button that subclasses keep current through the abstract setters.
 */
package app.settings.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

public abstract class DataDownloadBaseBinding extends ViewDataBinding {

  public final CustomButton button;

  public final FrameLayout loadingView;

  public final ProgressBar progressBar;

  public final ToolbarComponent toolbarComponent;

  /**
   * Change these through their setters; a direct write sets no dirty flag.
   */
  public int buttonValue;

  public int buttonAlpha;

  public DataDownloadBaseBinding(Object _bindingComponent, View _root, CustomButton button,
      FrameLayout loadingView, ProgressBar progressBar, ToolbarComponent toolbarComponent) {
    // The 0 tells ViewDataBinding that no observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.button = button;
    this.loadingView = loadingView;
    this.progressBar = progressBar;
    this.toolbarComponent = toolbarComponent;
  }

  public abstract void setButtonValue(int buttonValue);

  public abstract void setButtonAlpha(int buttonAlpha);
}
