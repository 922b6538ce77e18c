/*
 * Holds the result screen's views, already found by whoever builds it, so it does no lookup and
 * cannot fail on a missing view. The default button, content frame, double-text header and toolbar
 * are public fields. getRoot gives the coordinator layout that a fragment returns as its view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.ui.ToolbarComponent;

/**
 * View binding of R.layout.fragment_result_screen, whose views ResultScreenFragment looks up.
 */
public final class FragmentResultScreenBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Button btnResultScreenDefault;

    @NonNull
    public final FrameLayout frameContent;

    @NonNull
    public final HeaderDoubleText headerDoubleText;

    @NonNull
    public final ToolbarComponent toolbarComponent;

    public FragmentResultScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnResultScreenDefault,
            @NonNull FrameLayout frameContent, @NonNull HeaderDoubleText headerDoubleText,
            @NonNull ToolbarComponent toolbarComponent) {
        this.rootView = rootView;
        this.btnResultScreenDefault = btnResultScreenDefault;
        this.frameContent = frameContent;
        this.headerDoubleText = headerDoubleText;
        this.toolbarComponent = toolbarComponent;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // This is the same CoordinatorLayout given at construction; the narrowed return type saves
        // callers a cast.
        return rootView;
    }
}
