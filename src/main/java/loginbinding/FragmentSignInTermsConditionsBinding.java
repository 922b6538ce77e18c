package loginbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.fragment_sign_in_terms_conditions, built by com.zalnerix.login.DataBinderMapperImpl.
 */
public class FragmentSignInTermsConditionsBinding extends ViewDataBinding {

  public FragmentSignInTermsConditionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    root.setTag(null);
    root.setTag(com.proyecto.fit.tgcustom.R.id.dataBinding, this);
  }
}
