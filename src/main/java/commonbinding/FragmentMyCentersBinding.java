/*
 * A data-binding object for the my-centers fragment layout with no bound views or variables;
 * constructing it only attaches it to the root view.
 */
package commonbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.fragment_my_centers, built by com.zalnerix.commonfunctions.DataBinderMapperImpl.
 */
public class FragmentMyCentersBinding extends ViewDataBinding {

  public FragmentMyCentersBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero field observers, since there are no expressions to watch.
    super(bindingComponent, root, 0);
    root.setTag(null);
    // The plain tag is cleared and the binding is kept under the dataBinding id, where
    // DataBindingUtil looks it up from the root.
    root.setTag(com.proyecto.fit.tgcustom.R.id.dataBinding, this);
  }
}
