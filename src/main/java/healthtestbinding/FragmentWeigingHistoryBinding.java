/*
 * Keeps the two views of the weighing history screen that code uses, the list and the add button,
 * found by id during a single walk of the inflated tree. No variables are declared and no rebind
 * is requested, so the binding only hands these references out.
 */
package healthtestbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.fit.tgcustom.R;

/**
 * Binding of R.layout.fragment_weiging_history, built by com.zalnerix.healthtest.DataBinderMapperImpl:
 * the weighings' list and the button that adds one.
 */
public class FragmentWeigingHistoryBinding extends ViewDataBinding {

  @Nullable
  public static final SparseIntArray VIEW_ID_MAP;
  static {
    VIEW_ID_MAP = new SparseIntArray();
    VIEW_ID_MAP.put(R.id.recycler_view, 1);
    // Slots 1 and 2 follow the root's slot 0; the 3 passed to mapBindings must stay one more than
    // the largest slot.
    VIEW_ID_MAP.put(R.id.bt_add_weight, 2);
  }

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button btAddWeight;

  public FragmentWeigingHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_ID_MAP));
  }

  private FragmentWeigingHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.recyclerView = (RecyclerView) bindings[1];
    // The cast requires a Button under bt_add_weight; another view type there throws
    // ClassCastException when the binding is built.
    this.btAddWeight = (Button) bindings[2];
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
  }
}
