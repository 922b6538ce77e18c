/*
 * Applies one colour to a progress bar in both of its drawing modes.
 */
package bindingadapters;

import android.content.res.ColorStateList;
import android.widget.ProgressBar;

/**
 * The app's binding adapter for progress bars.
 */
public final class ProgressBarBindingAdapter {
    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private ProgressBarBindingAdapter() { }

    /** Colours the bar, determinate or not, with an ARGB colour. */
    public static void setTint(ProgressBar progressBar, int color) {
        ColorStateList tint = ColorStateList.valueOf(color);
        // Both tints are set, so switching the bar between spinning and filling keeps the colour.
        progressBar.setIndeterminateTintList(tint);
        progressBar.setProgressTintList(tint);
    }
}
