/*
 * Marks the scheduled video call screen's root with its binding object.
 */
package chatbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.fragment_scheduled_video_call, built by com.zalnerix.chat.DataBinderMapperImpl.
 */
public class FragmentScheduledVideoCallBinding extends ViewDataBinding {

  public FragmentScheduledVideoCallBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Watches no observable fields: the local field count is 0.
    super(bindingComponent, root, 0);
    // Clears any plain tag left from inflation before the keyed one is set.
    root.setTag(null);
    root.setTag(com.proyecto.fit.tgcustom.R.id.dataBinding, this);
  }
}
