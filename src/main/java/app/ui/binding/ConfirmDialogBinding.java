/*
 * Binds the confirmation dialog layout: the constructor maps its views into an array, hands four
 * text views to QuadTextBaseBinding and forces a first pass. Changes travel through a long of
 * dirty bits guarded by the instance lock. setTextColor and invalidateAll set bits and request a
 * rebind, and executeBindings snapshots and clears the bits, then applies textColor to firstText
 * only; the other views are plain references.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.proyecto.fit.tgcustom.R;

public final class ConfirmDialogBinding extends QuadTextBaseBinding {

    /**
     * Maps view ids to slots in the array that mapBindings fills; slots 0 and 1 are not listed
     * here, and the constructor reads them as the root and firstText.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(R.id.dialog_title, 2);
        VIEW_ID_MAP.put(R.id.dialog_message, 3);
        VIEW_ID_MAP.put(R.id.linearLayout2, 4);
        VIEW_ID_MAP.put(R.id.btn_cancel, 5);
    }

    /**
     * The constructor's invalidateAll replaces this -1 with bit 2 before any pass runs.
     */
    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        int color;
        long dirtyFlags;
        // Copying and zeroing under one lock means a setter called while the views update adds a
        // fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        color = textColor;
        // setTextColor sets bit 1 and invalidateAll sets bit 2, so mask 3 covers both. The initial -1 has
        // every bit set.
        if ((dirtyFlags & 0x3) != 0) {
            firstText.setTextColor(color);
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

    public ConfirmDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_ID_MAP));
    }

    private ConfirmDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (TextView) bindings[1],
                (TextView) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[2]
        );
        // The button row is cast to its type but not kept in a field.
        LinearLayout buttons = (LinearLayout) bindings[4];
        this.firstText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setTextColor(int textColor) {
        this.textColor = textColor;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

}
