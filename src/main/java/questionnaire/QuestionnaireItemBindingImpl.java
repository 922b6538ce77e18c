/*
 * Binds one questionnaire list entry: the view array supplies the icon, name and status views, and
 * only the status text gets a bound value. setTextColor stores the colour, sets 0x1 and requests a
 * rebind. invalidateAll(), called last in the constructor, sets 0x2. executeBindings applies
 * textColor to the status text when either bit is pending.
 */
package questionnaire;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Dirty bits: 0x1 is the text colour and 0x2 the full rebind from invalidateAll().
 */
public final class QuestionnaireItemBindingImpl extends QuestionnaireItemBinding {

    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;

    // Bit set of bindings still to be applied
    public long dirtyFlags = -1L;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        // The icon and name come from these ids into slots 2 and 3; the status text in slot 1 is
        // found by its binding tag.
        VIEW_ID_MAP.put(com.proyecto.fit.tgcustom.R.id.iv_questionnaire_answered, 2);
        VIEW_ID_MAP.put(com.proyecto.fit.tgcustom.R.id.tv_questionnaire_name, 3);
    }

    public QuestionnaireItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_ID_MAP));
    }

    private QuestionnaireItemBindingImpl(DataBindingComponent root0, View root1, Object[] bindings) {
        super(root0, root1, (AppCompatImageView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        statusText.setTag(null);
        root1.setTag(com.proyecto.fit.tgcustom.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        int textColor;
        synchronized (this) {
            // Swapping under the lock means a setTextColor call after this point sets 0x1 again
            // and triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        textColor = this.textColor;
        if ((dirtyFlags & 0x3L) != 0) {
            // Before any setTextColor call this applies 0, which is a fully transparent colour.
            statusText.setTextColor(textColor);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x2 alone passes mask 0x3 in executeBindings().
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void setTextColor(int textColor) {
        this.textColor = textColor;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies property callbacks; the view itself changes only when the scheduled pass runs.
        notifyChange();
        requestRebind();
    }
}
