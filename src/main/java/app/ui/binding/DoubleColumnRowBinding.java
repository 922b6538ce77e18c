/*
 * Wraps two different row layouts in one type. One is a LinearLayout row with a separator and two
 * column texts (variant 1, built by inflate); the other is a ConstraintLayout item with a title, a
 * RecyclerView and a Guideline (variant 2). Because the same fields hold different kinds of view
 * in each variant, separator and column2 are typed as View, and callers must know which
 * constructor made the object. getRoot and getRootConstraintLayout pick their cast from variant.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.fit.tgcustom.R;

public final class DoubleColumnRowBinding implements ViewBinding {
    /**
     * Set only by the constructors: 1 for the LinearLayout form and 2 for the ConstraintLayout
     * form.
     */
    public final int variant;
    @NonNull
    public final ViewGroup root;

    @NonNull
    public final View separator;

    @NonNull
    public final TextView column1;

    @NonNull
    public final View column2;

    public DoubleColumnRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout separator,
                                   @NonNull TextView column1, @NonNull TextView column2) {
        this.variant = 1;
        this.root = rootView;
        this.separator = separator;
        this.column1 = column1;
        this.column2 = column2;
    }

    /**
     * In this form separator holds the RecyclerView and column2 the Guideline, not a divider line
     * and a second text.
     */
    public DoubleColumnRowBinding( @NonNull ConstraintLayout rootView,  @NonNull Guideline column2, @NonNull RecyclerView separator,
                                    @NonNull TextView column1) {
        this.variant = 2;
        this.root = rootView;
        this.column2 = column2;
        this.separator = separator;
        this.column1 = column1;
    }

    /** Variant 2's views under the names of its layout, item_self_training_by_objective. */
    public TextView getTvObjectiveTitle() { return column1; }
    public View getRvTemplatesByObjective() { return separator; }

    @Override
    @NonNull
    public View getRoot() {
        // Variant 1 returns the LinearLayout root; variants 0 and 2, and any other value, fall
        // through to the ConstraintLayout cast below.
        varients:  switch(variant) {
            case 1:
                return (LinearLayout) this.root;
            case 0: case 2:
                break varients;
        }
        return getRootConstraintLayout();
    }

    /**
     * Call only on a variant-2 object: the switch never returns early, and the cast throws
     * ClassCastException when root is the variant-1 LinearLayout.
     */
    public ConstraintLayout getRootConstraintLayout() {
        ConstraintLayout layout;
        varients:  switch(variant) {
            case 0: case 2:
                break varients;
        }
        layout =  (ConstraintLayout) this.root;
        return layout;
    }

    @NonNull
    public static DoubleColumnRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the root gets no layout params from a container.
        View rootView = inflater.inflate(R.layout.item_row_double, null, false);
        // id follows the view being looked up, so the exception names the one that returned null;
        // for example, a missing tv_column_1 leaves id at R.id.tv_column_1.
        int id = R.id.line_separator;
        LinearLayout lineSeparator = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.line_separator);
        if (lineSeparator != null) {
            id = R.id.tv_column_1;
            TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_column_1);
            if (textView1 != null) {
                id = R.id.tv_column_2;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_column_2);
                if (textView2 != null) {
                    return new DoubleColumnRowBinding((LinearLayout) rootView, lineSeparator, textView1, textView2);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
