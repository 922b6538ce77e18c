/*
 * Groups a linear-layout root with a header binding, a footer content binding and a diary item
 * body, plus a container and a title. getRoot returns the outer linear layout only.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.ContentBinding;
import app.ui.binding.MixedLayoutBinding;

public final class SessionDetailBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final MixedLayoutBinding headerSection;
    public final ContentBinding footerSection;

    public final DiaryItemBinding bodyBinding;

    public final LinearLayout container;
    public final TextView titleView;

    /**
     * Stores each reference as passed, with no checks; the nested bindings expose their own
     * children.
     */
    public SessionDetailBinding(LinearLayout rootView, MixedLayoutBinding headerSection, ContentBinding footerSection, DiaryItemBinding bodyBinding, LinearLayout container, TextView titleView) {
        this.rootView = rootView;
        this.headerSection = headerSection;
        this.footerSection = footerSection;
        this.bodyBinding = bodyBinding;
        this.container = container;
        this.titleView = titleView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
