/*
 * Binds the questionnaire screen and its included form layout as one unit. INCLUDES makes
 * mapBindings bind the included layout's root into slot 2 as a FormBinding, which the constructor
 * registers as contained. The setters mark 0x2 for the background and 0x4 for the text colour, and
 * invalidateAll() sets 0x8 and also invalidates the include. executeBindings applies the colours
 * to the next button only, then runs the include's pending bindings, so one pass updates both.
 */
package questionnaire;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnerix.common.customutils.CustomButton;

import bindingadapters.BindingAdapters;

public final class QuestionnaireFragmentBindingImpl extends QuestionnaireFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;

    // Bit set of bindings still to be applied
    public long dirtyFlags = -1L;

    static {
        // Sized to the five binding slots. Entry 0 says the root view contains one include of
        // content_questionnaire_fragment, bound into slot 2.
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES.setIncludes(0, new String[]{"content_questionnaire_fragment"}, new int[]{2}, new int[]{com.proyecto.fit.tgcustom.R.layout.content_questionnaire_fragment});

        VIEW_ID_MAP = new SparseIntArray();
        // Slots 3 and 4 come from these ids; slot 1, the next button, is found by its binding tag.
        VIEW_ID_MAP.put(com.proyecto.fit.tgcustom.R.id.layout_buttons, 3);
        VIEW_ID_MAP.put(com.proyecto.fit.tgcustom.R.id.btn_form_left, 4);
    }

    public QuestionnaireFragmentBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_ID_MAP));
    }

    private QuestionnaireFragmentBindingImpl(DataBindingComponent root0, View root1, Object[] bindings) {
        super(root0, root1, (Button) bindings[4], (CustomButton) bindings[1],
                (FormBinding) bindings[2], (LinearLayout) bindings[3]);
        nextButton.setTag(null);
        ViewDataBinding binding = questionnaireInclude;
        if (binding != null) {
            // Registers the include as a child of this binding, so its rebind requests go through
            // this one.
            setContainedBinding(binding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        root1.setTag(com.proyecto.fit.tgcustom.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        int backgroundColor;
        int textColor;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        backgroundColor = this.backgroundColor;
        textColor = this.textColor;
        // Example: setBackgroundColor leaves 0x2. 0x2 & 0xa is nonzero, so the background tint
        // runs, while 0x2 & 0xc is 0, so the text tint is skipped. After invalidateAll() the flags
        // are 0x8, which passes both masks.
        long backgroundColorDirtyFlag = (dirtyFlags & 0xaL);
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setTint(nextButton, textColor);
        }
        if ((backgroundColorDirtyFlag) != 0) {
            BindingAdapters.setBackgroundTint(nextButton, backgroundColor);
        }
        // Runs after this binding's own updates and flushes any change pending in the include.
        executeBindingsOn(questionnaireInclude);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts too, because executeBindings() also runs it.
        if (questionnaireInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        // A full rebind here also reaches the include, in line with executeBindingsOn in
        // executeBindings().
        questionnaireInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setTextColor(int textColor) {
        this.textColor = textColor;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyChange();
        requestRebind();
    }
}
