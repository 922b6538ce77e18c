/*
 * A data binding for the training progress snackbar's root that observes no fields; making it
 * clears the root's plain tag and stores this binding under the dataBinding tag key.
 */
package trainingbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.snackbar_training_progress, built by com.zalnerix.training.DataBinderMapperImpl.
 */
public class SnackbarTrainingProgressBinding extends ViewDataBinding {

  public SnackbarTrainingProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    root.setTag(null);
    root.setTag(com.proyecto.fit.tgcustom.R.id.dataBinding, this);
  }
}
