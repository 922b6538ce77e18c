/*
 * Wraps a frame-layout root and the header assistant view placed in it, and returns the frame as
 * the root view.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.zalnerix.commonfunctions.ui.HeaderAssistant;

public final class HeaderAssistantBinding implements ViewBinding {
    public final FrameLayout root;

    public final HeaderAssistant headerAssistant;

    public HeaderAssistantBinding(FrameLayout root, HeaderAssistant headerAssistant) {
        this.root = root;
        this.headerAssistant = headerAssistant;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
