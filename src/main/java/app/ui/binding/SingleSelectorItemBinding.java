package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.single_selector_item, built by com.zaltalin.common.DataBinderMapperImpl.
 */
public class SingleSelectorItemBinding extends ViewDataBinding {

  public SingleSelectorItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    root.setTag(null);
    root.setTag(com.proyecto.fit.tgcustom.R.id.dataBinding, this);
  }
}
