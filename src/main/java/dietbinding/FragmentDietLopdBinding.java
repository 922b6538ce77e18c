/*
 * Binds R.layout.fragment_diet_lopd without variables or observed fields; the constructor clears
 * the root's plain tag and stores this binding under R.id.dataBinding for
 * DataBindingUtil.getBinding.
 */
package dietbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.fragment_diet_lopd, built by com.zalnerix.diet.DataBinderMapperImpl.
 */
public class FragmentDietLopdBinding extends ViewDataBinding {

  public FragmentDietLopdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    root.setTag(null);
    root.setTag(com.proyecto.fit.tgcustom.R.id.dataBinding, this);
  }
}
