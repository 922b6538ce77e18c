/*
 * Links a professional-category row's root view to this binding.
 */
package chatbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.item_professional_category, built by com.zalnerix.chat.DataBinderMapperImpl.
 */
public class ItemProfessionalCategoryBinding extends ViewDataBinding {

  public ItemProfessionalCategoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // No observable fields are declared, so the count passed up is 0.
    super(bindingComponent, root, 0);
    // Empties the plain tag, leaving the keyed tag below as the root's only marker.
    root.setTag(null);
    root.setTag(com.proyecto.fit.tgcustom.R.id.dataBinding, this);
  }
}
