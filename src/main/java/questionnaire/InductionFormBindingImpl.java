/*
 * Binds the induction form layout: it builds a 12-slot view array, hands the views to the base
 * class and applies the two colour variables to views. Each setter stores its value, ORs a dirty
 * bit under the lock, notifies property callbacks and requests a rebind. executeBindings then
 * swaps the bits out under the same lock and runs only the view updates whose mask they hit. The
 * constructor ends with invalidateAll(), so the first pass applies both colours, which are still 0
 * unless already set.
 */
package questionnaire;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import bindingadapters.ProgressBarBindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

import bindingadapters.BindingAdapters;

import app.ui.binding.HeaderDoubleTextBinding;

/**
 * Dirty bits: 0x1 is the background colour, 0x2 the tint colour, and 0x4 the full rebind from invalidateAll().
 */
public final class InductionFormBindingImpl extends InductionFormBinding {

    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;

    // Bit set of bindings still to be applied
    public long dirtyFlags = -1L;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        // Views with these ids go to slots 5 to 11. Slots 1 to 4 are filled from binding tags on
        // the views, and slot 0 is the root.
        VIEW_ID_MAP.put(com.proyecto.fit.tgcustom.R.id.header_induction_form, 5);
        VIEW_ID_MAP.put(com.proyecto.fit.tgcustom.R.id.layout_loading, 6);
        VIEW_ID_MAP.put(com.proyecto.fit.tgcustom.R.id.toolbar_component, 7);
        VIEW_ID_MAP.put(com.proyecto.fit.tgcustom.R.id.tv_message_induction_form, 8);
        VIEW_ID_MAP.put(com.proyecto.fit.tgcustom.R.id.layout_content_form, 9);
        VIEW_ID_MAP.put(com.proyecto.fit.tgcustom.R.id.induction_viewpager, 10);
        VIEW_ID_MAP.put(com.proyecto.fit.tgcustom.R.id.page_indicator_induction_form, 11);
    }

    /**
     * Declared here, not in the base class, and assigned after super() because a subclass field
     * can only be set once the base constructor has returned.
     */
    @NonNull
    public final ProgressBar loadingBar;

    public InductionFormBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 12, null, VIEW_ID_MAP));
    }

    private InductionFormBindingImpl(DataBindingComponent root0, View root1, Object[] bindings) {
        // bindings[5] holds the header's root view when the layout has one; the header binding is
        // built from it, or left null.
        super(root0, root1, (CustomButton) bindings[3], (AppCompatTextView) bindings[4],
                (bindings[5] != null) ? HeaderDoubleTextBinding.bind((View) bindings[5]) : null,
                (CoordinatorLayout) bindings[0], (ViewPager2) bindings[10],
                (LinearLayout) bindings[9], (FrameLayout) bindings[6], (TabLayout) bindings[11],
                (ToolbarComponent) bindings[7]);
        // The binding tags are only needed for the lookup, so they are cleared once every view is
        // in the array.
        submitButton.setTag(null);
        titleText.setTag(null);
        coordinatorLayout.setTag(null);
        loadingBar = (ProgressBar) bindings[1];
        loadingBar.setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        // Lets this binding be found again from its root view under this id key.
        root1.setTag(com.proyecto.fit.tgcustom.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        int backgroundColor;
        int tintColor;
        synchronized (this) {
            // Reading and zeroing in one lock means a setter that runs after this point sets its
            // bit again and gets another pass, so no update is lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The values are read outside the lock. If a setter lands in between, the newer value is
        // applied now and again on its own pass.
        backgroundColor = this.backgroundColor;
        tintColor = this.tintColor;
        // Example: setTintColor leaves 0x2. 0x2 & 0x6 is nonzero, so the tint runs, while 0x2 &
        // 0x5 is 0, so the background is skipped. After invalidateAll() the flags are 0x4, which passes both
        // masks.
        long backgroundColorDirtyFlag = (dirtyFlags & 0x5L);
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setTint(submitButton, tintColor);
            // With the default tintColor of 0 this makes the title fully transparent, because an
            // ARGB colour of 0 has zero alpha.
            titleText.setTextColor(tintColor);
            ProgressBarBindingAdapter.setTint(loadingBar, tintColor);
        }
        if ((backgroundColorDirtyFlag) != 0) {
            BindingAdapters.setBackgroundTint(submitButton, backgroundColor);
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
            // This assigns rather than ORs. 0x4 alone passes both masks in executeBindings(), so dropped bits
            // lose nothing.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void setTintColor(int tintColor) {
        this.tintColor = tintColor;
        synchronized (this) {
            // OR keeps any bits already pending, such as 0x4 from an invalidateAll() whose pass
            // has not yet run.
            dirtyFlags |= 0x2L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }
}
