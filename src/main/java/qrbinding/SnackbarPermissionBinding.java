/*
 * Data binding for the snackbar_permission layout, which declares no views or variables of its
 * own.
 */
package qrbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.snackbar_permission, built by com.zalnerix.qr.DataBinderMapperImpl.
 */
public class SnackbarPermissionBinding extends ViewDataBinding {

  public SnackbarPermissionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Clears the root's plain tag, then stores this binding under R.id.dataBinding so that
    // DataBindingUtil can find it from the root.
    root.setTag(null);
    root.setTag(com.proyecto.fit.tgcustom.R.id.dataBinding, this);
  }
}
