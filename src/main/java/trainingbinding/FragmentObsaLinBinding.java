/*
 * Wraps an inflated root as a data binding with no observed fields. It attaches itself to that
 * root through a keyed tag.
 */
package trainingbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.fragment_self_training, built by com.zalnerix.training.DataBinderMapperImpl.
 */
public class FragmentObsaLinBinding extends ViewDataBinding {

  public FragmentObsaLinBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Passing 0 means the superclass registers no observable fields.
    super(bindingComponent, root, 0);
    root.setTag(null);
    root.setTag(com.proyecto.fit.tgcustom.R.id.dataBinding, this);
  }
}
