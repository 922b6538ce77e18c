package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnerix.common.ui.ToolbarComponent;

/**
 * Binding for a CoordinatorLayout holding a toolbar and a list. It has only one root type, so
 * getRoot returns the field with no variant switch.
 */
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
}
