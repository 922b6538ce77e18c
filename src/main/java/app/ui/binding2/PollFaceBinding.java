/*
 * Binds a poll screen with a constraint-layout root, a question, a points slider and an optional
 * header. The view tree is mapped into ten slots and the typed views go to PollFaceBindingBase.
 * Text color and points reach the button and label through dirty bits 0x1, 0x2 and 0x4.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.ui.binding.HeaderDoubleTextBinding;

public final class PollFaceBinding extends PollFaceBindingBase  {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.proyecto.fit.tgcustom.R.id.frame_header, 3);
    sViewsWithIds.put(com.proyecto.fit.tgcustom.R.id.toolbar_compose_view, 4);
    sViewsWithIds.put(com.proyecto.fit.tgcustom.R.id.tv_diary_poll_face_item_question, 5);
    sViewsWithIds.put(com.proyecto.fit.tgcustom.R.id.iv_diary_poll_face_very_bad, 6);
    sViewsWithIds.put(com.proyecto.fit.tgcustom.R.id.slider_points_center, 7);
    sViewsWithIds.put(com.proyecto.fit.tgcustom.R.id.iv_very_good, 8);
    sViewsWithIds.put(com.proyecto.fit.tgcustom.R.id.trainigymLabel, 9);
  }

  public PollFaceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots cover the indexes up to 9 in sViewsWithIds, plus the button and label at 1 and 2,
    // which are not in that table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }
  private PollFaceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Index 3 is wrapped in a HeaderDoubleTextBinding only if it was found; otherwise header
    // gets null. Indexes 4, 6, 8 and 9 are mapped but not kept.
    super(bindingComponent, root
      , (com.zalnerix.common.customutils.CustomButton) bindings[1]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
      , (bindings[3] != null) ? HeaderDoubleTextBinding.bind((android.view.View) bindings[3]) : null
      , (com.google.android.material.slider.Slider) bindings[7]
      , (android.widget.TextView) bindings[5]
      );
    this.submitButton.setTag(null);
    this.label.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(com.proyecto.fit.tgcustom.R.id.dataBinding, this);
    // Resets the flags from all ones to 0x4, so the first executeBindings applies both text color
    // and points.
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
      // The flags are cleared inside the lock, so a setter that runs after this point sets a fresh
      // bit and is applied by the next pass.
      mDirtyFlags = 0;
    }
    int textColor = mTextColor;
    int Points = mPoints;
    // Runs when the text color changed or after invalidateAll. Only the button and label are
    // touched here, not the slider or the question.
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
