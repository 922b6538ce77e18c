/*
 * Paints colorApp onto the tracing screen's title on top of FragmentTracingBinding, to which the
 * constructor passes the list found at slot 2. Construction maps three slots, registers the
 * binding on the root and marks everything dirty. setColorApp writes the inherited colorApp, sets
 * its bit and requests a rebind, and executeBindings clears the bits under the lock and recolours
 * the title when either was set.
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

import databinding.FragmentTracingBinding;

/**
 * Binding of R.layout.fragment_tracing, built by com.zalnerix.healthtest.DataBinderMapperImpl. The
 * main colour colours the screen's title. Dirty bits: 0x1 is colorApp and 0x2 the full rebind.
 */
public class FragmentTracingBindingImpl extends FragmentTracingBinding {

  @Nullable
  public static final SparseIntArray VIEW_ID_MAP;
  static {
    // Slot 1 is the title, found by its tag.
    VIEW_ID_MAP = new SparseIntArray();
    VIEW_ID_MAP.put(R.id.mTracingRecyclerView, 2);
  }

  @NonNull
  private final TextView mboundView1;

  // Bit set of bindings still to be applied
  public long dirtyFlags = -1L;

  public FragmentTracingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root at 0, the tagged title at 1 and the list, found through the id map, at
    // 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_ID_MAP));
  }

  private FragmentTracingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The list is cast before the base constructor runs, so a view of another type with this id
    // throws ClassCastException at once.
    super(bindingComponent, root, (RecyclerView) bindings[2]);
    ((LinearLayout) bindings[0]).setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Without this the title would keep its layout colour until setColorApp; with it, the first
    // pass applies colorApp even if it is still 0, which is transparent.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // The whole set is replaced by 0x2. Since 0x1 and 0x2 lead to the same update, a pending
      // colour change is still applied.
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

  @Override
  public final void setColorApp(int colorApp) {
    // The field is written before the bit, and the rebind pass reads it only after taking the
    // lock, so whenever the bit is seen the new colour is seen too.
    this.colorApp = colorApp;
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
      // A setter that runs during this pass sets a fresh bit after the zeroing and gets its own
      // pass.
      this.dirtyFlags = 0;
    }
    int colorApp = this.colorApp;
    // 0x3 catches either bit: a fresh binding given setColorApp(0xFF00FF00) holds 0x3 and turns
    // the title opaque green, while 0 skips the update.
    if ((dirtyFlags & 0x3L) != 0) {
      mboundView1.setTextColor(colorApp);
    }
  }
}
