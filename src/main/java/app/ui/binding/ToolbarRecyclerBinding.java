/*
 * Binds a screen made of a CoordinatorLayout, a RecyclerView and a ToolbarComponent: inflate
 * builds the layout, adds it to a parent if asked, and finds the two children by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.proyecto.fit.tgcustom.R;
import com.zalnerix.common.ui.ToolbarComponent;

public final class ToolbarRecyclerBinding implements ViewBinding {

    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ToolbarComponent toolbar;

    public ToolbarRecyclerBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull ToolbarComponent toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates without attaching and then adds the root itself when asked, so a
        // non-null parent supplies layout params either way.
        View root = inflater.inflate(R.layout.toolbar_recycler, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return new ToolbarRecyclerBinding((CoordinatorLayout) root,
                (RecyclerView) root.findViewById(R.id.recycler_view),
                (ToolbarComponent) root.findViewById(R.id.toolbar_component));
    }
}
