/*
 * The resource-download row reduced to its root: no views or variables are kept, and the
 * constructor only hands the root to ViewDataBinding and retags it.
 */
package healthtestbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.item_resource_download, built by com.zalnerix.healthtest.DataBinderMapperImpl.
 */
public class ItemResourceDownloadBinding extends ViewDataBinding {

  public ItemResourceDownloadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // From here on the root's getTag() returns null, and the binding is reached through
    // getTag(R.id.dataBinding).
    root.setTag(null);
    root.setTag(com.proyecto.fit.tgcustom.R.id.dataBinding, this);
  }
}
