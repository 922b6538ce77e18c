/*
 * Keeps the par_q screen's list and an untyped viewModel. The constructor maps the inflated tree
 * into a two-slot array, takes the list from it and registers itself on the root, and the
 * accessors store and return the object without touching any view.
 */
package healthtestbinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.fit.tgcustom.R;

/**
 * Binding of R.layout.fragment_par_q, built by com.zalnerix.healthtest.DataBinderMapperImpl. The
 * questions are listed by the screen's adapter; viewModel holds the screen's data as it was at
 * inflation, for the screen to read back, and no view shows it.
 */
public class FragmentParQBinding extends ViewDataBinding {

  @Nullable
  public static final SparseIntArray VIEW_ID_MAP;
  static {
    VIEW_ID_MAP = new SparseIntArray();
    VIEW_ID_MAP.put(R.id.recycler_view, 1);
  }

  @NonNull
  public final RecyclerView recyclerView;

  // variables
  @Nullable
  protected Object mViewModel;

  public FragmentParQBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the tree once and fills 2 slots, the root at 0 and the id map's list at 1;
    // the private constructor then casts them.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_ID_MAP));
  }

  private FragmentParQBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.recyclerView = (RecyclerView) bindings[1];
    ((FrameLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
  }

  @NonNull
  public static FragmentParQBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the root's own layout parameters are not applied and
    // nothing is attached, so the caller adds getRoot() to its container.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_par_q, null, false);
  }

  public void setViewModel(@Nullable Object viewModel) {
    // Any value, null included, is stored as is; listeners are told, and no rebind is requested.
    this.mViewModel = viewModel;
    notifyChange();
  }

  @Nullable
  public Object getViewModel() {
    return mViewModel;
  }
}
