package km;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of the included password form: a password and its repetition, each in a layout that
 * shows that field's error.
 */
public class PasswordFieldsBinding extends ViewDataBinding {

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final EditText repeatPasswordEditText;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputLayout repeatPasswordLayout;

  public PasswordFieldsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull EditText passwordEditText, @NonNull EditText repeatPasswordEditText,
      @NonNull TextInputLayout passwordLayout, @NonNull TextInputLayout repeatPasswordLayout) {
    super(bindingComponent, root, 0);
    this.passwordEditText = passwordEditText;
    this.repeatPasswordEditText = repeatPasswordEditText;
    this.passwordLayout = passwordLayout;
    this.repeatPasswordLayout = repeatPasswordLayout;
  }
}
