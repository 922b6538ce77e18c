/*
 * Holds a data-binding layout's card, its image and its caption as fixed views, plus an int value,
 * and leaves setValue and setState to subclasses. The three getters return the same three views
 * under other names, so code written against either naming reaches one set of views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardImageBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VARIANT = 0;

    // views
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final TextView caption;

    // variables
    public int value;

    /**
     * The 0 passed to ViewDataBinding means this binding watches no observable fields.
     */
    public CardImageBaseBinding(Object bindingComponent, View root,
            MaterialCardView card,
            AppCompatImageView image, TextView caption) {
        super(bindingComponent, root, 0);

        this.card = card;
        this.image = image;
        this.caption = caption;
    }

    /** The names the option-button layouts give the card, its icon and its text. */
    public MaterialCardView getLayoutButton() { return card; }
    public AppCompatImageView getIvIcon() { return image; }
    public TextView getTvText() { return caption; }

    public abstract void setValue(int value);
    public abstract void setState(int state);
}
