/*
 * Binds the loading layout's ProgressBar to progress. setProgress and invalidateAll set bits in
 * dirtyFlags under the instance lock and request a rebind, and executeBindings takes and clears
 * the bits and passes the value to ProgressBarBindingAdapter.setTint when either bit is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.proyecto.fit.tgcustom.R;

public final class ProgressIndicatorBinding extends ProgressBaseBinding {

    /**
     * Replaced by bit 2 in the constructor's invalidateAll call.
     */
    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        int value = 0;
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so a setProgress during the update
        // leaves bit 1 for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        value = progress;
        // setProgress sets bit 1 and invalidateAll sets bit 2, so mask 3 applies the value after either.
        if ((dirtyFlags & 0x3) != 0) {
            // The bar is updated only through this adapter call, never directly by this class.
            bindingadapters.ProgressBarBindingAdapter.setTint(progressBar, value);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public ProgressIndicatorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // No id map: two tagged slots, 0 the ConstraintLayout root and 1 the ProgressBar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ProgressIndicatorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ProgressBar) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Calling invalidateAll last sets bit 2, so the first pass writes progress, which is 0 until set.
        invalidateAll();
    }

    @Override
    public final void setProgress(int progress) {

        this.progress = progress;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

}
