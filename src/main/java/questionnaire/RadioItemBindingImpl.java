/*
 * Binds one radio option: the root frame and the radio button fill a two-slot view array, and the
 * tint colour is applied to the button. setTintColor sets bit 0x1 and invalidateAll() sets 0x2.
 * executeBindings swaps the bits out under the lock and applies the tint when either bit is set.
 */
package questionnaire;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class RadioItemBindingImpl extends RadioItemBinding {

    // Bit set of bindings still to be applied
    public long dirtyFlags = -1L;

    public RadioItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is passed, so the radio button in slot 1 is found only by its binding tag.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private RadioItemBindingImpl(DataBindingComponent root0, View root1, Object[] bindings) {
        super(root0, root1, (RadioButton) bindings[1]);
        radioButton.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        root1.setTag(com.proyecto.fit.tgcustom.R.id.dataBinding, this);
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
        // Bit 0x1 from setTintColor or 0x2 from invalidateAll() triggers the tint.
        if ((dirtyFlags & 0x3L) != 0) {
            // setButtonTintList exists from API 21. On older builds the flags are still cleared,
            // and the tint is dropped rather than retried.
            if (getBuildSdkInt() >= 21) {
                // valueOf gives one colour for every button state.
                radioButton.setButtonTintList(ColorStateList.valueOf(tintColor));
            }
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void setTintColor(int tintColor) {
        this.tintColor = tintColor;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }
}
