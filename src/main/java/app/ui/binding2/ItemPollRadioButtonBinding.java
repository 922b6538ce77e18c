/*
 * Binds the poll's radio-button item, which has no bound views or variables, so the binding only
 * links its root back to itself.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.item_poll_radio_button, built by com.zalnerix.diary.DataBinderMapperImpl.
 */
public class ItemPollRadioButtonBinding extends ViewDataBinding {

  public ItemPollRadioButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    root.setTag(null);
    // With this keyed tag, data binding can find the binding from the root view.
    root.setTag(com.proyecto.fit.tgcustom.R.id.dataBinding, this);
  }
}
