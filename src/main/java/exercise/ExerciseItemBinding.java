/*
 * Gives the exercise row binding a base type with no views or variables; its constructor tells
 * ViewDataBinding that no observable fields are watched.
 */
package exercise;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding of R.layout.item_unit_training_exercise, the exercise row that a circuit row
 * includes.
 */
public abstract class ExerciseItemBinding extends ViewDataBinding {
  public static final int INIT_MARKER;

  static {
    INIT_MARKER = 0;
  }

  public ExerciseItemBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
