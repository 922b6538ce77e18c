/*
 * Binds a selector button layout that exposes no views and no variables. The constructor only
 * clears the root's layout tag and registers itself on the root under R.id.dataBinding for later
 * lookup.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.component_selector_button_custom, built by com.zaltalin.common.DataBinderMapperImpl.
 */
public class ComponentSelectorButtonCustomBinding extends ViewDataBinding {

  public ComponentSelectorButtonCustomBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    root.setTag(null);
    root.setTag(com.proyecto.fit.tgcustom.R.id.dataBinding, this);
  }
}
