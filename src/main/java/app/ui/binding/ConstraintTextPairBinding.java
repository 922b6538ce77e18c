/*
 * Holds a ConstraintLayout root with a title, a separator view and a subtitle, as plain view
 * binding with no data-bound variables.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintTextPairBinding implements ViewBinding {

    /**
     * Stored for callers, but getRoot's switch has only a default branch, so every variant returns
     * root.
     */
    public final int variant;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView title;

    @NonNull
    public final View separator;

    @NonNull
    public final TextView subtitle;

    public ConstraintTextPairBinding(@NonNull ConstraintLayout root,
                                      @NonNull TextView title,  @NonNull View separator,
                                      @NonNull TextView subtitle,int variant) {
        this.variant = variant;
        this.root = root;
        this.title = title;
        this.separator = separator;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        View view;

        switch (variant) {
            default:
                view = root;
                break;
        }
        return view;
    }
}
