/*
 * Holds the views of a form with seven text inputs, a loading frame, a progress bar and a toolbar,
 * plus one int value whose setter a subclass implements. The static inflate builds a binding from
 * the fragment_personal_information_settings layout. DataBindingUtil picks the generated subclass
 * for that layout, and the result is typed as this class.
 */
package app.settings.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.proyecto.fit.tgcustom.R;

import com.google.android.material.textfield.TextInputEditText;
import com.zalnerix.common.ui.ToolbarComponent;

public abstract class AbstractFormBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    // Because the value is set in a static block rather than at the declaration, DEFAULT_VALUE is
    // not a compile-time constant, so other classes read it at run time instead of inlining 0.
    DEFAULT_VALUE = 0;
  }

  public final TextInputEditText firstInput;

  public final TextInputEditText secondInput;

  public final TextInputEditText thirdInput;

  public final TextInputEditText fourthInput;

  public final TextInputEditText fifthInput;

  public final TextInputEditText sixthInput;

  public final TextInputEditText seventhInput;

  public final FrameLayout loadingFrame;

  public final ProgressBar progressBar;

  public final ToolbarComponent toolbarComponent;

  public int visibilityValue;

  public AbstractFormBinding(Object _bindingComponent, View _root,
      TextInputEditText firstInput, TextInputEditText secondInput, TextInputEditText thirdInput,
      TextInputEditText fourthInput, TextInputEditText fifthInput, TextInputEditText sixthInput,
      TextInputEditText seventhInput, FrameLayout loadingFrame, ProgressBar progressBar,
      ToolbarComponent toolbarComponent) {
    super(_bindingComponent, _root, 0);
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.fifthInput = fifthInput;
    this.sixthInput = sixthInput;
    this.seventhInput = seventhInput;
    this.loadingFrame = loadingFrame;
    this.progressBar = progressBar;
    this.toolbarComponent = toolbarComponent;
  }

  public abstract void setVisibilityValue(int visibilityValue);

  public static AbstractFormBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToParent false, the returned root is not attached and gets no
    // parent layout params, so the caller must place it in a view hierarchy.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_personal_information_settings, null, false);
  }
}
