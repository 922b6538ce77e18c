/*
 * Passes a row's root view and an optional component to ExerciseItemBinding. It then tags that
 * root with this binding, so the view leads back to it.
 */
package trainingbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import exercise.ExerciseItemBinding;

/**
 * Binding of R.layout.item_unit_training_exercise, built by com.zalnerix.training.DataBinderMapperImpl.
 */
public class ItemUnitTrainingExerciseBinding extends ExerciseItemBinding {

  public ItemUnitTrainingExerciseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
    root.setTag(null);
    // Set after super returns, so the tag holds this subclass instance.
    root.setTag(com.proyecto.fit.tgcustom.R.id.dataBinding, this);
  }
}
