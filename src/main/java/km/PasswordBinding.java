package km;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the "create new password" screen, which holds the password form as an include.
 */
public class PasswordBinding extends ViewDataBinding {

  @NonNull
  public final PasswordFieldsBinding passwordFields;

  public PasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull PasswordFieldsBinding passwordFields) {
    super(bindingComponent, root, 0);
    this.passwordFields = passwordFields;
    setContainedBinding(passwordFields);
  }
}
