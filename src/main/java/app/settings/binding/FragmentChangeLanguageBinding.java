package app.settings.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.fragment_change_language, built by com.zalnerix.settings.DataBinderMapperImpl.
 */
public class FragmentChangeLanguageBinding extends ViewDataBinding {

  public FragmentChangeLanguageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    root.setTag(null);
    root.setTag(com.proyecto.fit.tgcustom.R.id.dataBinding, this);
  }
}
