/*
 * Wraps a list row's inflated root as a binding with no tracked fields. It tags the root with this
 * binding.
 */
package trainingbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.item_add_or_replace_activity, built by com.zalnerix.training.DataBinderMapperImpl.
 */
public class ItemAddOrReplaceActivityBinding extends ViewDataBinding {

  public ItemAddOrReplaceActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    root.setTag(null);
    // This lets code that holds only the row view recover the binding through getTag with this id.
    root.setTag(com.proyecto.fit.tgcustom.R.id.dataBinding, this);
  }
}
