/*
 * Pairs a frame layout with a Compose view and an integer layout id that getRoot switches on.
 * Every id value, 0 included, gets the same frame layout back.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class ComposeFrameBinding implements ViewBinding {
    public final int layoutId;
    public final FrameLayout frameLayout;

    public final ComposeView composeView;

    public ComposeFrameBinding(FrameLayout frameLayout, ComposeView composeView, int layoutId) {
        this.layoutId = layoutId;
        this.frameLayout = frameLayout;
        this.composeView = composeView;

    }

    @Override
    public final View getRoot() {
        switch (layoutId) {
            case 0:
                return frameLayout;
        }
        return frameLayout;
    }

    /**
     * Returns the same frame layout as getRoot, but typed as FrameLayout, so callers need no cast.
     */
    public final FrameLayout getFrameLayout() {
        return frameLayout;
    }
}
