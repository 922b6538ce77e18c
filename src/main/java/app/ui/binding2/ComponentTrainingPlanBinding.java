/*
 * Holds the training-plan component's views as they were found: its title, the auto-assign button,
 * the score card, the no-data binding and a loading layout. getRoot returns the outer
 * LinearLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.MixedLayoutBinding;

/**
 * View binding of the training-plan component (component_training_plan).
 */
public final class ComponentTrainingPlanBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MixedLayoutBinding btnAutoAssignRoutine;
    public final ScorePercentageCardBinding contentLayout;
    public final DiaryItemBinding contentLayoutNotData;
    public final LinearLayout layoutLoading;
    public final TextView title;

    /**
     * rootView and layoutLoading are both LinearLayouts, so swapping the first and fifth arguments
     * still compiles, and getRoot would then return the loading view.
     */
    public ComponentTrainingPlanBinding(LinearLayout rootView, MixedLayoutBinding btnAutoAssignRoutine, ScorePercentageCardBinding contentLayout, DiaryItemBinding contentLayoutNotData, LinearLayout layoutLoading, TextView title) {
        this.rootView = rootView;
        this.btnAutoAssignRoutine = btnAutoAssignRoutine;
        this.contentLayout = contentLayout;
        this.contentLayoutNotData = contentLayoutNotData;
        this.layoutLoading = layoutLoading;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
