package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintTextPairBinding implements ViewBinding {

    public final int variant;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView title;

    @NonNull
    public final View separator;

    @NonNull
    public final TextView subtitle;

    /**
     * Parameter names differ from the fields: value becomes title, date becomes separator and unit
     * becomes subtitle. The last argument is stored as variant.
     */
    public ConstraintTextPairBinding(@NonNull ConstraintLayout root,
                                      @NonNull TextView value,  @NonNull View date,
                                      @NonNull TextView unit,int constraint) {
        this.variant = constraint;
        this.root = root;
        this.title = value;
        this.separator = date;
        this.subtitle = unit;
    }

    @Override
    @NonNull
    public View getRoot() {
        View view;

        // There is only a default branch, so every variant returns the same ConstraintLayout root.
        switch (variant) {
            default:
                view = root;
                break;
        }
        return view;
    }
}
