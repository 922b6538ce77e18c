/*
 * Extends databinding.ActivityLogsBinding with a given root view and an optional component. It
 * then tags that root with this binding, so code that holds the view can reach it.
 */
package trainingbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.fragment_register_sport_activity_in_calendar, built by com.zalnerix.training.DataBinderMapperImpl.
 */
public class FragmentRegisterSportActivityInCalendarBinding extends databinding.ActivityLogsBinding {

  public FragmentRegisterSportActivityInCalendarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
    root.setTag(null);
    // This runs after super, so whatever the parent may store under this id, the tag finally holds
    // this object.
    root.setTag(com.proyecto.fit.tgcustom.R.id.dataBinding, this);
  }
}
