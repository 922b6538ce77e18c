package questionnaire;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import bindingadapters.ProgressBarBindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalnerix.common.ui.ToolbarComponent;

/**
 * This binding has no setters. Its only bound call passes the constant 0 for loadingBar. The -1
 * start value of dirtyFlags is replaced by invalidateAll() at the end of the constructor.
 */
public final class FormBindingImpl extends FormBinding {

    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;

    // Bit set of bindings still to be applied
    public long dirtyFlags = -1L;

    static {
        // Values are slots in the bindings array. Slot 0 is the root and slot 1 the loading bar,
        // which is located by its tag, so id-mapped views start at 2.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(com.proyecto.fit.tgcustom.R.id.toolbar_component, 2);
        VIEW_ID_MAP.put(com.proyecto.fit.tgcustom.R.id.tv_name_form, 3);
        VIEW_ID_MAP.put(com.proyecto.fit.tgcustom.R.id.tv_description_form, 4);
        VIEW_ID_MAP.put(com.proyecto.fit.tgcustom.R.id.tv_name_page_form, 5);
        VIEW_ID_MAP.put(com.proyecto.fit.tgcustom.R.id.tv_description_page_form, 6);
        VIEW_ID_MAP.put(com.proyecto.fit.tgcustom.R.id.frame_content, 7);
        VIEW_ID_MAP.put(com.proyecto.fit.tgcustom.R.id.form_viewpager, 8);
        VIEW_ID_MAP.put(com.proyecto.fit.tgcustom.R.id.page_indicator_form, 9);
        VIEW_ID_MAP.put(com.proyecto.fit.tgcustom.R.id.frame_loading, 10);
    }

    public FormBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count, one past the highest slot used (10).
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 11, null, VIEW_ID_MAP));
    }

    private FormBindingImpl(DataBindingComponent root0, View root1, Object[] bindings) {
        super(root0, root1, (ViewPager2) bindings[8], (ConstraintLayout) bindings[7],
                (FrameLayout) bindings[10], (TabLayout) bindings[9], (ProgressBar) bindings[1],
                (ToolbarComponent) bindings[2], (TextView) bindings[4], (TextView) bindings[6],
                (TextView) bindings[3], (TextView) bindings[5]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Clears the tag once the view has been mapped.
        loadingBar.setTag(null);
        root1.setTag(com.proyecto.fit.tgcustom.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and zeroed under the lock. A bit set while the pass runs stays
            // set for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Mask 0x3 covers bit 0x1 and the full-rebind bit 0x2 set by invalidateAll(). Nothing here sets 0x1.
        if ((dirtyFlags & 0x3L) != 0) {
            ProgressBarBindingAdapter.setTint(loadingBar, 0);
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
            // This assigns rather than ORs. Bits dropped this way lose nothing, because 0x2 alone
            // passes the mask in executeBindings().
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
