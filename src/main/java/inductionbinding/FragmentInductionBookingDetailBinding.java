/*
 * Holds just the root of the induction booking detail layout; its constructor's only work is
 * passing the root up and retagging it.
 */
package inductionbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.fragment_induction_booking_detail, built by com.zalnerix.inductionassistant.DataBinderMapperImpl.
 */
public class FragmentInductionBookingDetailBinding extends ViewDataBinding {

  public FragmentInductionBookingDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // After this, getTag() on the root is null and getTag(R.id.dataBinding) returns this binding.
    root.setTag(null);
    root.setTag(com.proyecto.fit.tgcustom.R.id.dataBinding, this);
  }
}
