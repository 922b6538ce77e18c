/*
 * Groups a linear-layout root with three nested bindings (a header, a poll detail section and a
 * diary item body), plus a container and a title text view. getRoot returns the outer root only.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.MixedLayoutBinding;

public final class ExerciseDetailBinding implements ViewBinding {

    public final LinearLayout root;

    public final MixedLayoutBinding headerSection;
    public final PollDetailSectionBinding detailSection;
    public final DiaryItemBinding bodyBinding;

    public final LinearLayout container;
    public final TextView titleView;

    /**
     * Takes each reference as given. The nested bindings keep their own roots, so their views are
     * reached through these fields.
     */
    public ExerciseDetailBinding(LinearLayout root, MixedLayoutBinding headerSection, PollDetailSectionBinding detailSection, DiaryItemBinding bodyBinding, LinearLayout container, TextView titleView) {
        this.root = root;
        this.headerSection = headerSection;
        this.detailSection = detailSection;
        this.bodyBinding = bodyBinding;
        this.container = container;
        this.titleView = titleView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
