/*
 * Holds direct references to a linear-layout root, a card view and an image view, and returns that
 * root as the binding's root view.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardImageBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final CardView cardView;

    public final ImageView imageView;

    /**
     * Assigns all three references as given, with no null checks.
     */
    public CardImageBinding(LinearLayout rootView, CardView cardView, ImageView imageView) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.imageView = imageView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
