/*
 * Binds a settings form of seven text fields, a toolbar, a frame layout and a progress bar to
 * AbstractFormBinding, and keeps visibilityValue applied to the progress bar through
 * ProgressBarBindingAdapter.setTint. setVisibilityValue and invalidateAll set bits in pendingFlags
 * under the object's lock and request a rebind. executeBindings later takes and clears those bits,
 * and applies the value when either bit is set.
 */
package app.settings.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import bindingadapters.ProgressBarBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.proyecto.fit.tgcustom.R;
import com.zalnerix.common.ui.ToolbarComponent;

public final class FragmentPersonalInformationSettingsBinding extends AbstractFormBinding {
  public static final SparseIntArray viewIndexMap = new SparseIntArray();
  static {
    // Slot 1 is the progress bar, found by its tag; the rest are found by id.
    viewIndexMap.put(R.id.toolbar_component, 2);
    viewIndexMap.put(R.id.et_personal_information_1, 3);
    viewIndexMap.put(R.id.et_personal_information_2, 4);
    viewIndexMap.put(R.id.et_personal_information_3, 5);
    viewIndexMap.put(R.id.et_personal_information_4, 6);
    viewIndexMap.put(R.id.et_personal_information_5, 7);
    viewIndexMap.put(R.id.et_personal_information_6, 8);
    viewIndexMap.put(R.id.et_personal_information_7, 9);
    viewIndexMap.put(R.id.frame_loading, 10);
  }
  /**
   * All bits are set until the constructor's invalidateAll narrows them to 2.
   */
  public long pendingFlags = -1L;

  public FragmentPersonalInformationSettingsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIndexMap));
  }

  private FragmentPersonalInformationSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TextInputEditText) bindings[3], (TextInputEditText) bindings[4], (TextInputEditText) bindings[5], (TextInputEditText) bindings[6], (TextInputEditText) bindings[7], (TextInputEditText) bindings[8], (TextInputEditText) bindings[9], (FrameLayout) bindings[10], (ProgressBar) bindings[1], (ToolbarComponent) bindings[2]);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    this.progressBar.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Marking everything dirty makes the first pass apply visibilityValue even if its setter is
    // never called.
    invalidateAll();
  }

  @Override public final void invalidateAll() {
    synchronized(this) {
      pendingFlags = 2L;
    }
    requestRebind();
  }

  @Override public final boolean hasPendingBindings() {
    synchronized(this) {
      if (pendingFlags != 0) {
        return true;
      }
    }
    return false;
  }

  // flag 1: visibilityValue changed, flag 2: everything
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = pendingFlags;
      // Copying and zeroing in one locked step means a setter that runs during the pass leaves its
      // bit for the next pass instead of losing it.
      pendingFlags = 0;
    }
    // Example: calling setVisibilityValue before the first pass leaves 2 | 1 = 3, which passes the
    // mask once and applies the latest value a single time.
    if ((dirtyFlags & 3) != 0) {
      ProgressBarBindingAdapter.setTint(this.progressBar, visibilityValue);
    }
  }

  @Override
  public final void setVisibilityValue(int visibilityValue) {
    this.visibilityValue = visibilityValue;
    synchronized(this) {
      pendingFlags |= 0x1L;
    }
    notifyChange();
    requestRebind();
  }
}
