/*
 * Binds R.layout.item_intake_menu_button_diet with no variables or observed fields; the
 * constructor only stores this binding on the root under R.id.dataBinding, which
 * DataBindingUtil.getBinding reads.
 */
package dietbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.item_intake_menu_button_diet, built by com.zalnerix.diet.DataBinderMapperImpl.
 */
public class ItemIntakeMenuButtonDietBinding extends ViewDataBinding {

  public ItemIntakeMenuButtonDietBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    root.setTag(null);
    root.setTag(com.proyecto.fit.tgcustom.R.id.dataBinding, this);
  }
}
