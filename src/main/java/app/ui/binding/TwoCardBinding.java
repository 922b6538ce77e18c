/*
 * Holds a LinearLayout root with a left and a right CardView as plain view binding. It only stores
 * what the constructor gets and returns the LinearLayout as root, with no inflate or bind factory.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

public final class TwoCardBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final CardView leftCard;

    @NonNull
    public final CardView rightCard;

    public TwoCardBinding(@NonNull LinearLayout root, @NonNull CardView leftCard, @NonNull CardView rightCard) {
        this.root = root;
        this.leftCard = leftCard;
        this.rightCard = rightCard;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
