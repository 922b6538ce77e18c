/*
 * A binding for the health-test info snack view that keeps only the root; nothing is looked up,
 * observed or rebound.
 */
package healthtestbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.snack_info_health_test, built by com.zalnerix.healthtest.DataBinderMapperImpl.
 */
public class SnackInfoHealthTestBinding extends ViewDataBinding {

  public SnackInfoHealthTestBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The untyped tag is removed so that only the keyed entry below identifies this binding on the
    // root.
    root.setTag(null);
    root.setTag(com.proyecto.fit.tgcustom.R.id.dataBinding, this);
  }
}
