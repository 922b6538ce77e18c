/*
 * Takes a list item's inflated root as a data binding with no observed fields. It attaches itself
 * to that root under a keyed tag.
 */
package timetablebinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.item_seach_activities, built by com.zalnerix.timetablebooking.DataBinderMapperImpl.
 */
public class ItemSeachActivitiesBinding extends ViewDataBinding {

  public ItemSeachActivitiesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    root.setTag(null);
    // The keyed tag maps the row view back to this binding whenever getTag is called with this id.
    root.setTag(com.proyecto.fit.tgcustom.R.id.dataBinding, this);
  }
}
