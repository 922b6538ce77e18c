/*
 * Binds the header of the my-chat list to its root view.
 */
package chatbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.header_my_chat, built by com.zalnerix.chat.DataBinderMapperImpl.
 */
public class HeaderMyChatBinding extends ViewDataBinding {

  public HeaderMyChatBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero observable fields are registered with the base class.
    super(bindingComponent, root, 0);
    root.setTag(null);
    // Saved under the dataBinding id; the untyped tag was cleared above.
    root.setTag(com.proyecto.fit.tgcustom.R.id.dataBinding, this);
  }
}
