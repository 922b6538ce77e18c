/*
 * Wraps an inflated root view as a data binding with no observed fields. It then attaches itself
 * to that root, so code that holds the view can fetch the binding.
 */
package timetablebinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.dialog_fragment_schedule_description, built by com.zalnerix.timetablebooking.DataBinderMapperImpl.
 */
public class DialogFragmentScheduleDescriptionBinding extends ViewDataBinding {

  public DialogFragmentScheduleDescriptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 tells ViewDataBinding that it has no observable fields to track.
    super(bindingComponent, root, 0);
    root.setTag(null);
    root.setTag(com.proyecto.fit.tgcustom.R.id.dataBinding, this);
  }
}
