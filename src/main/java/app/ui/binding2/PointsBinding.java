/*
 * Binds a small layout of a submit button and a label under a linear-layout root. Setters store a
 * value, set a dirty bit and schedule a rebind, and executeBindings applies only what changed.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

public final class PointsBinding extends PointsBindingBase  {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the label id is mapped by id, at index 3, and that view is not kept. The button and
    // label at indexes 1 and 2 are not in this table.
    sViewsWithIds.put(com.proyecto.fit.tgcustom.R.id.trainigymLabel, 3);
  }

  public PointsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private PointsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (com.zalnerix.common.customutils.CustomButton) bindings[1]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
      );
    this.submitButton.setTag(null);
    this.label.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(com.proyecto.fit.tgcustom.R.id.dataBinding, this);
    // Sets the flags to 0x4, which matches both masks in executeBindings, so the first pass
    // applies both color and points.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void setTextColor(int TextColor) {
      this.mTextColor = TextColor;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyChange();
    super.requestRebind();
  }
  @Override
  public final void setPoints(int Points) {
      this.mPoints = Points;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyChange();
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int textColor = mTextColor;
    int Points = mPoints;
    // Mask 0x6 covers the text-color bit and the full-refresh bit, and 0x5 covers points and full
    // refresh. For example, setPoints alone leaves 0x1, so only bindPoints runs.
    if ((dirtyFlags & 0x6L) != 0) {
        adapters.BindingAdapters.bindTextColor(this.submitButton, textColor);
        this.label.setTextColor(textColor);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        adapters.BindingAdapters.bindPoints(this.submitButton, Points);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
