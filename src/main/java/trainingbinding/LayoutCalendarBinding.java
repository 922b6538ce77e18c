/*
 * Binds the calendar layout's root and observes no fields: its plain tag is cleared and the
 * binding is stored under the dataBinding tag key for lookup from the view.
 */
package trainingbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.layout_calendar, built by com.zalnerix.training.DataBinderMapperImpl.
 */
public class LayoutCalendarBinding extends ViewDataBinding {

  public LayoutCalendarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    root.setTag(null);
    root.setTag(com.proyecto.fit.tgcustom.R.id.dataBinding, this);
  }
}
