/*
 * Binds the message dialog layout and passes three text views to TripleTextBaseBinding.
 * setTextColor and invalidateAll set bits in dirtyFlags under the instance lock and request a
 * rebind; executeBindings snapshots and clears the bits and applies textColor to firstText when
 * bit 1 or bit 2 is set. Only firstText's color is bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.proyecto.fit.tgcustom.R;

public final class MessageDialogBinding extends TripleTextBaseBinding {

    /**
     * Gives id-based slots 2 to 4; slots 0 and 1, which the constructor reads as the root and
     * firstText, are not listed here.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(R.id.dialog_title, 2);
        VIEW_ID_MAP.put(R.id.dialog_message, 3);
        VIEW_ID_MAP.put(R.id.linearLayout2, 4);
    }

    /**
     * The constructor's invalidateAll replaces this -1 with bit 2.
     */
    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        int color;
        long dirtyFlags;
        // Reading and zeroing together under the lock means a setter called while the views update
        // adds a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        color = textColor;
        // setTextColor sets bit 1 and invalidateAll sets bit 2. With the initial -1, every bit is set.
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

    public MessageDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_ID_MAP));
    }

    private MessageDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // firstText gets slot 1, secondText gets dialog_message's slot 3 and thirdText gets
        // dialog_title's slot 2.
        super(bindingComponent, root,
                (TextView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[2]
        );
        LinearLayout linearLayout3 = (LinearLayout) bindings[4];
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
