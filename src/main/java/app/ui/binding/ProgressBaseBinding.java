/*
 * Base for a loading layout that holds one ProgressBar and an int progress. The subclass decides
 * how setProgress reaches the bar, and inflate builds the binding that DataBindingUtil produces
 * for dialog_loading_layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.proyecto.fit.tgcustom.R;

public abstract class ProgressBaseBinding extends ViewDataBinding {

  public static final int DEFAULT_VARIANT = 0;

  // views
  @NonNull
  public final ProgressBar progressBar;

  // variables
  public int progress;


  public ProgressBaseBinding(Object bindingComponent, View root, ProgressBar progressBar) {
    super(bindingComponent, root, 0);

    this.progressBar = progressBar;
  }

  public abstract void setProgress(int progress);

  public static ProgressBaseBinding inflate(LayoutInflater inflater) {
    // The result is returned as this base type, so the layout's generated binding must extend it;
    // the view is inflated with no parent and no attachment.
    return DataBindingUtil.inflate(inflater, R.layout.dialog_loading_layout, null, false);
  }
}
