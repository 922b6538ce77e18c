/*
 * Wraps an inflated root view as a data binding with no observed fields. It then tags that root
 * with itself, so the view can yield the binding.
 */
package trainingbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.content_add_new_element_custom, built by com.zalnerix.training.DataBinderMapperImpl.
 */
public class ContentAddNewElementCustomBinding extends ViewDataBinding {

  public ContentAddNewElementCustomBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    root.setTag(null);
    // Set last, so a getTag call with this id on root always returns this object.
    root.setTag(com.proyecto.fit.tgcustom.R.id.dataBinding, this);
  }
}
