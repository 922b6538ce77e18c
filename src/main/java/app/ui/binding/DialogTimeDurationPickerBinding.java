package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.dialog_time_duration_picker, built by com.zaltalin.common.DataBinderMapperImpl.
 */
public class DialogTimeDurationPickerBinding extends ViewDataBinding {

  public DialogTimeDurationPickerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    root.setTag(null);
    root.setTag(com.proyecto.fit.tgcustom.R.id.dataBinding, this);
  }
}
