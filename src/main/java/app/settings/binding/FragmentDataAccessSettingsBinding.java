/*
 * Binds no views: the layout's root is tagged with this binding and nothing else is kept.
 */
package app.settings.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.fragment_data_access_settings, built by com.zalnerix.settings.DataBinderMapperImpl.
 */
public class FragmentDataAccessSettingsBinding extends ViewDataBinding {

  public FragmentDataAccessSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 means the binding tracks no observable fields.
    super(bindingComponent, root, 0);
    root.setTag(null);
    root.setTag(com.proyecto.fit.tgcustom.R.id.dataBinding, this);
  }
}
