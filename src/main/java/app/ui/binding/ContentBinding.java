/*
 * Wraps a root view in the ViewBinding interface without looking up any child view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of a content section whose views the callers do not look up.
 */
public final class ContentBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    private ContentBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Accepts any view without checks, and getRoot returns exactly the view passed here.
     */
    @NonNull
    public static ContentBinding bind(@NonNull View rootView) {
        return new ContentBinding(rootView);
    }
}
