/*
 * Binds a detail screen whose root is a coordinator layout. The public constructor maps the view
 * tree into a 16-slot array, passes the typed views to DetailHeaderBindingBase and marks
 * everything dirty. Callers set a text color and a points value. Each setter records its own bit
 * in mDirtyFlags and schedules a rebind. executeBindings later takes and clears the flags under
 * the object's lock and applies only the changed values to the submit button and label. Bit 0x1
 * stands for points, 0x2 for text color and 0x4 for a full refresh.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

public final class DetailContentBinding extends DetailHeaderBindingBase  {
  /**
   * Indexes used by the constructor: 5 header, 7 question, 8 to 12 the star icons in order, 13
   * class name, 14 detail content. Indexes 3, 4, 6 and 15 are mapped but not stored.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.proyecto.fit.tgcustom.R.id.nestedScrollView, 3);
    sViewsWithIds.put(com.proyecto.fit.tgcustom.R.id.toolbar_compose_view, 4);
    sViewsWithIds.put(com.proyecto.fit.tgcustom.R.id.headerComponent, 5);
    sViewsWithIds.put(com.proyecto.fit.tgcustom.R.id.frame_content, 6);
    sViewsWithIds.put(com.proyecto.fit.tgcustom.R.id.tv_diary_dialog_with_details_item_question, 7);
    sViewsWithIds.put(com.proyecto.fit.tgcustom.R.id.iv_start_1, 8);
    sViewsWithIds.put(com.proyecto.fit.tgcustom.R.id.iv_start_2, 9);
    sViewsWithIds.put(com.proyecto.fit.tgcustom.R.id.iv_start_3, 10);
    sViewsWithIds.put(com.proyecto.fit.tgcustom.R.id.iv_start_4, 11);
    sViewsWithIds.put(com.proyecto.fit.tgcustom.R.id.iv_start_5, 12);
    sViewsWithIds.put(com.proyecto.fit.tgcustom.R.id.tv_diary_dialog_with_details_class_name, 13);
    sViewsWithIds.put(com.proyecto.fit.tgcustom.R.id.ly_poll_detail_content, 14);
    sViewsWithIds.put(com.proyecto.fit.tgcustom.R.id.trainigymLabel, 15);
  }

  public DetailContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 16 slots, so every index in sViewsWithIds, up to 15, fits. Indexes 1 and 2,
    // the button and label, are not in that table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }
  private DetailContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (com.zalnerix.common.customutils.CustomButton) bindings[1]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
      , (com.zalnerix.common.component.HeaderDoubleText) bindings[5]
      , (android.widget.ImageView) bindings[8]
      , (android.widget.ImageView) bindings[9]
      , (android.widget.ImageView) bindings[10]
      , (android.widget.ImageView) bindings[11]
      , (android.widget.ImageView) bindings[12]
      , (android.widget.LinearLayout) bindings[14]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[7]
      );
    // Clears the view tags on the button, the label and the root container, the three views taken
    // from indexes 0 to 2 rather than by id.
    this.submitButton.setTag(null);
    this.label.setTag(null);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    // Stores this binding on the root view under the data-binding tag, so it can be looked up from
    // the root later.
    root.setTag(com.proyecto.fit.tgcustom.R.id.dataBinding, this);
    // Replaces the field's all-ones start value with the single bit 0x4. That bit matches both
    // masks in executeBindings, so the first pass applies both color and points.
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
    // Example: after setTextColor alone the flags are 0x2. Since 0x2 & 0x6 is nonzero, the color
    // branch runs; since 0x2 & 0x5 is zero, points are skipped.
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
