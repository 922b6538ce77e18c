package androidx.fragment.app;

import android.content.res.ColorStateList;
import android.widget.ProgressBar;

/**
 * The app's binding adapter for progress bars, kept under the name its bindings call.
 */
public final class v0_2 {
    private v0_2() { }

    /** Colours the bar, determinate or not, with an ARGB colour. */
    public static void k(ProgressBar progressBar, int color) {
        ColorStateList tint = ColorStateList.valueOf(color);
        progressBar.setIndeterminateTintList(tint);
        progressBar.setProgressTintList(tint);
    }
}
