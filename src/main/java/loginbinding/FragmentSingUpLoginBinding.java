/*
 * Keeps no views for its layout. The constructor observes nothing, clears the root's tag and
 * stores this binding on the root under R.id.dataBinding, so DataBindingUtil can return it later.
 */
package loginbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.fragment_sing_up_login, built by com.zalnerix.login.DataBinderMapperImpl.
 */
public class FragmentSingUpLoginBinding extends ViewDataBinding {

  public FragmentSingUpLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    root.setTag(null);
    root.setTag(com.proyecto.fit.tgcustom.R.id.dataBinding, this);
  }
}
