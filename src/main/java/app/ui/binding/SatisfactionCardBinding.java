/*
 * Finds a satisfaction card's icon and label inside the given view and keeps them with the card
 * itself. bind is the only way to build one. It looks up the icon first, then the label, and
 * throws if either is absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.fit.tgcustom.R;

/**
 * View binding of one satisfaction card (R.layout.item_satisfaction_card): the card, its icon and
 * its label.
 */
public final class SatisfactionCardBinding implements ViewBinding {

    @NonNull
    public final View card;

    @NonNull
    public final View icon;

    @NonNull
    public final View label;

    private SatisfactionCardBinding(@NonNull View card, @NonNull View icon, @NonNull View label) {
        this.card = card;
        this.icon = icon;
        this.label = label;
    }

    @Override
    @NonNull
    public View getRoot() {
        return card;
    }

    @NonNull
    public static SatisfactionCardBinding bind(@NonNull View rootView) {
        // id always holds the id searched last, so the error names the first view that was not
        // found. If the icon is missing, the error names iv_satisfaction_card. If the icon is
        // found but the label is missing, it names tv_satisfaction_card.
        int id = R.id.iv_satisfaction_card;
        View icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.tv_satisfaction_card;
            View label = ViewBindings.findChildViewById(rootView, id);
            if (label != null) {
                return new SatisfactionCardBinding(rootView, icon, label);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
