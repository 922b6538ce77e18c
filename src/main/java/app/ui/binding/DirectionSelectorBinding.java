/*
 * Binds a checkbox-and-label layout and tints the checkbox's button from tintColor. setTintColor
 * and invalidateAll mark bits in dirtyFlags under the instance lock and request a rebind;
 * executeBindings takes and clears those bits and applies the tint when either is set.
 * setCheckedState has an empty body, so the checked state is not bound here.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.proyecto.fit.tgcustom.R;

public final class DirectionSelectorBinding extends CheckBoxBaseBinding {
    /**
     * Only tv_direction_selector gets an id-based slot (2). The static block at the end fills it
     * when the class loads, before any instance maps its views.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        int color;
        long dirtyFlags;
        // Snapshot and reset share the lock, so a setTintColor during the update leaves bit 1 for
        // the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        color = tintColor;
        // setTintColor sets bit 1 and invalidateAll sets bit 4, so mask 5 redraws after either. For example,
        // after invalidateAll: 4 & 5 = 4.
        if ((dirtyFlags & 5) != 0) {
            // setButtonTintList exists only from API 21, so builds below that skip the tint.
            if (getBuildSdkInt() >= 21) {
                checkBox.setButtonTintList(ColorStateList.valueOf(color));
            }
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
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    public DirectionSelectorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 the root, 1 the checkbox and 2 the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_ID_MAP));
    }

    private DirectionSelectorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (CheckBox) bindings[1],
                (TextView) bindings[2]);
        checkBox.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setTintColor(int tintColor) {
        this.tintColor = tintColor;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setCheckedState(int checkedState) {
    }

    static {
        VIEW_ID_MAP.put(R.id.tv_direction_selector, 2);
    }
}
