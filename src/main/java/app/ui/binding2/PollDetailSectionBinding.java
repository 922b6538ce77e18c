/*
 * Wraps the poll detail section's root view and nothing else. bind is the only way to build one.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the poll detail section, whose views the callers do not look up.
 */
public final class PollDetailSectionBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    private PollDetailSectionBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PollDetailSectionBinding bind(@NonNull View rootView) {
        // No child view is looked up, so bind cannot fail on a missing view.
        return new PollDetailSectionBinding(rootView);
    }
}
