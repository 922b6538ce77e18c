/*
 * Holds the blood pressure test screen's list and title and colours the title with style, an ARGB
 * colour. setStyle stores the colour and requests a rebind, and executeBindings applies it later.
 * The list is found by its id; the title has none and is found through its tag.
 */
package healthtestbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.fit.tgcustom.R;

/**
 * Binding of R.layout.fragment_blood_pressure_test, built by com.zalnerix.healthtest.DataBinderMapperImpl.
 * style is the centre's colour as ARGB; it colours the screen's title. Dirty bits: 0x1 is style and
 * 0x2 the full rebind.
 */
public class FragmentBloodPressureTestBinding extends ViewDataBinding {

  @Nullable
  public static final SparseIntArray VIEW_ID_MAP;
  static {
    // Slot 1 is the title, found by its tag.
    VIEW_ID_MAP = new SparseIntArray();
    // Only the list has an id, and it takes slot 2, after the root in 0 and the title in 1.
    VIEW_ID_MAP.put(R.id.recycler_view, 2);
  }

  @NonNull
  private final TextView mboundView1;

  @NonNull
  public final RecyclerView recyclerView;

  // variables
  public int style;

  // Bit set of bindings still to be applied
  public long dirtyFlags = -1L;

  public FragmentBloodPressureTestBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: root, title and list.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_ID_MAP));
  }

  private FragmentBloodPressureTestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.recyclerView = (RecyclerView) bindings[2];
    ((LinearLayout) bindings[0]).setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    // The title's tag is cleared once it has been bound.
    this.mboundView1.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x2 is the full-rebind bit.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  public final void setStyle(int style) {
    this.style = style;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyChange();
    requestRebind();
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int style = this.style;
    // Either bit writes the colour, so the first pass applies style as it stands then, which is 0
    // if setStyle has not been called.
    if ((dirtyFlags & 0x3L) != 0) {
      mboundView1.setTextColor(style);
    }
  }
}
