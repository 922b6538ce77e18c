/*
 * Binds the questionnaire selection screen: a five-slot view array supplies the list, header,
 * loading frame and bar, and only the progress bar gets a bound value. setTintColor stores the
 * colour and marks it dirty, and invalidateAll() marks a full rebind. Each of them schedules
 * executeBindings, which reads and clears the bits under the lock and tints the bar.
 */
package questionnaire;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import bindingadapters.ProgressBarBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnerix.commonfunctions.ui.HeaderAssistant;

/**
 * Dirty bits: 0x1 is the tint colour and 0x2 the full rebind from invalidateAll().
 */
public final class SelectQuestionnairesBindingImpl extends SelectQuestionnairesBinding {

    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;

    // Bit set of bindings still to be applied
    public long dirtyFlags = -1L;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        // The header, list and loading frame land in slots 2 to 4 by id. The bar in slot 1 is
        // found by its binding tag, and slot 0 is the NestedScrollView root.
        VIEW_ID_MAP.put(com.proyecto.fit.tgcustom.R.id.header_assistant, 2);
        VIEW_ID_MAP.put(com.proyecto.fit.tgcustom.R.id.rv_select_questionnaires, 3);
        VIEW_ID_MAP.put(com.proyecto.fit.tgcustom.R.id.frame_loading, 4);
    }

    public SelectQuestionnairesBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_ID_MAP));
    }

    private SelectQuestionnairesBindingImpl(DataBindingComponent root0, View root1, Object[] bindings) {
        super(root0, root1, (FrameLayout) bindings[4], (HeaderAssistant) bindings[2],
                (ProgressBar) bindings[1], (RecyclerView) bindings[3]);
        ((NestedScrollView) bindings[0]).setTag(null);
        loadingBar.setTag(null);
        root1.setTag(com.proyecto.fit.tgcustom.R.id.dataBinding, this);
        // Runs last so every view field is set before the first pass; until setTintColor runs,
        // that pass hands 0 to the tint adapter.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        int tintColor;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        tintColor = this.tintColor;
        // Example: setTintColor leaves 0x1 and invalidateAll() leaves 0x2. Either passes mask 0x3, so the
        // loading bar gets the tint.
        if ((dirtyFlags & 0x3L) != 0) {
            ProgressBarBindingAdapter.setTint(loadingBar, tintColor);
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
            // This assigns rather than ORs. 0x2 alone passes the mask in executeBindings().
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void setTintColor(int tintColor) {
        this.tintColor = tintColor;
        synchronized (this) {
            // OR keeps a pending 0x2 from invalidateAll(), so the full rebind is not lost.
            dirtyFlags |= 0x1L;
        }
        // Notifies property callbacks; the bar changes only when the scheduled pass runs.
        notifyChange();
        requestRebind();
    }
}
