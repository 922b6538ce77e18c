/*
 * Wraps a category filter row's root view in a binding with no variables, no observed fields and
 * no mapped child views.
 */
package shopbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.item_filter_in_category, built by com.zalnerix.shop.DataBinderMapperImpl.
 */
public class ItemFilterInCategoryBinding extends ViewDataBinding {

  public ItemFilterInCategoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    root.setTag(null);
    // Lets DataBindingUtil.getBinding return this binding for the root view.
    root.setTag(com.proyecto.fit.tgcustom.R.id.dataBinding, this);
  }
}
