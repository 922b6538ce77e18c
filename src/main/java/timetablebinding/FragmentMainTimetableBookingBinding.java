/*
 * Wraps a supplied root view as a binding that watches no fields. It then stores itself on the
 * root, so the view maps back to this binding.
 */
package timetablebinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.fragment_main_timetable_booking, built by com.zalnerix.timetablebooking.DataBinderMapperImpl.
 */
public class FragmentMainTimetableBookingBinding extends ViewDataBinding {

  public FragmentMainTimetableBookingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    root.setTag(null);
    // Any code that holds the root reads this binding back with getTag(R.id.dataBinding).
    root.setTag(com.proyecto.fit.tgcustom.R.id.dataBinding, this);
  }
}
