/*
 * Binds an option button layout onto the card, icon and caption fields of its base class. The
 * public constructor has mapBindings collect the tagged views into a four-slot array, placed by
 * VIEW_ID_MAP. The private constructor casts each slot to its view type. setValue and setState
 * then write straight to those views, with no deferred rebind.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.proyecto.fit.tgcustom.R;

/**
 * Option button with an icon and a text. value is the colour of the icon and text; a non-zero
 * state checks the card.
 */
public final class ItemOptionButtonWithTextBinding extends CardImageBaseBinding {

    /**
     * These are the slot indexes for mapBindings: 1 is the card, 2 the icon and 3 the text. Slot 0
     * holds the tagged FrameLayout, which is why the array size is 4.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(R.id.layout_button, 1);
        VIEW_ID_MAP.put(R.id.iv_icon, 2);
        VIEW_ID_MAP.put(R.id.tv_text, 3);
    }

    public ItemOptionButtonWithTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_ID_MAP));
    }

    private ItemOptionButtonWithTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (MaterialCardView) bindings[1],
                (AppCompatImageView) bindings[2],
                (TextView) bindings[3]
        );
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public final void setValue(int value) {
        this.value = value;
        // One colour int drives both views; for example, 0xFFFF0000 tints the icon red and makes
        // the caption red.
        image.setImageTintList(ColorStateList.valueOf(value));
        caption.setTextColor(value);
    }

    @Override
    public final void setState(int state) {
        // MaterialCardView ignores setChecked while it is not checkable, so checkable is set first
        // on every call.
        card.setCheckable(true);
        card.setChecked(state != 0);
    }
}
