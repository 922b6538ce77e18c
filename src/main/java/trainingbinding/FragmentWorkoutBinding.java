/*
 * Hands a root view and an optional component to nq.WorkoutBinding. It then tags that root with
 * this binding.
 */
package trainingbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.fragment_workout, built by com.zalnerix.training.DataBinderMapperImpl.
 */
public class FragmentWorkoutBinding extends nq.WorkoutBinding {

  public FragmentWorkoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
    root.setTag(null);
    // Because this write comes after super, this object is what getTag with this id on root
    // returns.
    root.setTag(com.proyecto.fit.tgcustom.R.id.dataBinding, this);
  }
}
