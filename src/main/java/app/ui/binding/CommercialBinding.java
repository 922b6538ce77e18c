/*
 * Holds the views of an ad dialog layout as fields. inflate builds the tree, optionally attaches
 * it to the parent, and finds the toolbar, image and button by id once. It is plain view binding,
 * so nothing is observed or rebound.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.proyecto.fit.tgcustom.R;
import com.zalnerix.common.ui.ToolbarComponent;

/**
 * View binding of R.layout.dialog_commercial: a full-screen ad with its picture and its
 * call-to-action button.
 */
public final class CommercialBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ToolbarComponent toolbarComponent;

    @NonNull
    public final ImageView ivCommercial;

    @NonNull
    public final Button btnCommercial;

    /**
     * The constructor is private, so inflate is the only way to build one.
     */
    private CommercialBinding(@NonNull CoordinatorLayout rootView, @NonNull ToolbarComponent toolbarComponent,
            @NonNull ImageView ivCommercial, @NonNull Button btnCommercial) {
        this.rootView = rootView;
        this.toolbarComponent = toolbarComponent;
        this.ivCommercial = ivCommercial;
        this.btnCommercial = btnCommercial;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommercialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false lets the parent supply the layout params, while the returned
        // view stays the layout root rather than the parent.
        View root = inflater.inflate(R.layout.dialog_commercial, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return new CommercialBinding((CoordinatorLayout) root,
                (ToolbarComponent) root.findViewById(R.id.toolbar_component),
                (ImageView) root.findViewById(R.id.iv_commercial),
                (Button) root.findViewById(R.id.btn_commercial));
    }
}
