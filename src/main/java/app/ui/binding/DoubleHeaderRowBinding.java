/*
 * Binds header-style rows whose root kind depends on variant. inflate builds the LinearLayout form
 * with two header texts as variant 2, and the three-argument constructor builds variant 3 over a
 * ConstraintLayout with a name text and a RecyclerView. getRoot chooses its cast from variant, and
 * inflate reports the first missing child by its resource name.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.fit.tgcustom.R;

public final class DoubleHeaderRowBinding implements ViewBinding {

    public final int variant;
    @NonNull
    public final ViewGroup root;

    @NonNull
    public final View columnHeader1;

    @NonNull
    public final View columnHeader2;

    /**
     * Fixed at variant 3. columnHeader1 gets the name text and columnHeader2 the RecyclerView, the
     * reverse of the argument order.
     */
    public DoubleHeaderRowBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView columnHeader2, @NonNull TextView columnHeaderName) {
        this.variant = 3;
        this.root = root;
        this.columnHeader2 = columnHeader2;
        this.columnHeader1 = columnHeaderName;
    }

    /**
     * variant must match root's real class for getRoot's cast: 1 a FrameLayout, 2 a LinearLayout,
     * any other value a ConstraintLayout.
     */
    public DoubleHeaderRowBinding(@NonNull ViewGroup root,@NonNull View columnHeader1, @NonNull View columnHeader2, int variant) {
        this.variant = variant;
        this.root = root;
        this.columnHeader1 = columnHeader1;
        this.columnHeader2 = columnHeader2;
    }

    @Override
    @NonNull
    public View getRoot() {
        View view;
        switch (variant) {
            case 1:
                view =  (FrameLayout) this.root;
                break;
            case 2:
                view = (LinearLayout) this.root;
                break;
            default:
                view = getRootConstraintLayout();
                break;

        }
        return  view;
    }

    /**
     * Casts root to ConstraintLayout whatever the variant, so it throws ClassCastException for the
     * FrameLayout and LinearLayout forms.
     */
    public ConstraintLayout getRootConstraintLayout() {
        ConstraintLayout view;
        switch (variant) {
            case 0:
            default:
                view = (ConstraintLayout) this.root;
                break;
        }
        return  view;
    }

    @NonNull
    public static DoubleHeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.item_row_double_header, null, false);
        // Starts at the first view looked up and moves on before each later lookup, so the
        // exception names the view that was missing.
        int id = R.id.tv_column_header_1;
        TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_column_header_1);
        if (textView1 != null) {
            id = R.id.tv_column_header_2;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_column_header_2);
            if (textView2 != null) {
                return new DoubleHeaderRowBinding((LinearLayout) rootView, textView1, textView2,2);
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
