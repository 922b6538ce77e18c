/*
 * Links the inflated send-message bar's root back to this binding object.
 */
package chatbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.bottom_bar_send_message_conversation, built by com.zalnerix.chat.DataBinderMapperImpl.
 */
public class BottomBarSendMessageConversationBinding extends ViewDataBinding {

  public BottomBarSendMessageConversationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // No observable fields are tracked, because the count is 0.
    super(bindingComponent, root, 0);
    root.setTag(null);
    // Code holding only the root finds this binding under the dataBinding id.
    root.setTag(com.proyecto.fit.tgcustom.R.id.dataBinding, this);
  }
}
