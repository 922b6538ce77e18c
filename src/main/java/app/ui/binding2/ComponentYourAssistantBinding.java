/*
 * Holds the assistant component's outer layout, its content binding, a container and a loading
 * layout, all found beforehand; getRoot returns the outer layout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.ContentBinding;

/**
 * View binding of the your-assistant component (component_your_assistant); its root fills two slots, as DiaryAdapter builds it.
 */
public final class ComponentYourAssistantBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ContentBinding contentLayout;
    public final LinearLayout container;
    public final LinearLayout layoutLoading;

    /**
     * Three arguments are LinearLayouts, so only their order tells the root, container and loading
     * layout apart.
     */
    public ComponentYourAssistantBinding(LinearLayout rootView, ContentBinding contentLayout, LinearLayout container, LinearLayout layoutLoading) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.container = container;
        this.layoutLoading = layoutLoading;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
