package healthtestbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.item_info_weiging_history, built by com.zalnerix.healthtest.DataBinderMapperImpl.
 */
public class ItemInfoWeigingHistoryBinding extends ViewDataBinding {

  public ItemInfoWeigingHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    root.setTag(null);
    root.setTag(com.proyecto.fit.tgcustom.R.id.dataBinding, this);
  }
}
