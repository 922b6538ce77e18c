/*
 * Holds the last-weight component's views as they were found, including the bindings of its two
 * included buttons and its stats grid. Nothing is looked up here. getRoot gives the
 * ConstraintLayout, and the loading layout is a separate LinearLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.MixedLayoutBinding;
import app.ui.binding.StatsGridBinding;

/**
 * View binding of the last-weight component (component_last_weight).
 */
public final class ComponentLastWeightBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MixedLayoutBinding btnManualRegisterWeight;
    public final MixedLayoutBinding btnRegisterNewWeight;
    public final StatsGridBinding layoutLastWeightInfo;
    public final LinearLayout layoutLoading;

    public ComponentLastWeightBinding(ConstraintLayout rootView, MixedLayoutBinding btnManualRegisterWeight, MixedLayoutBinding btnRegisterNewWeight, StatsGridBinding layoutLastWeightInfo, LinearLayout layoutLoading) {
        this.rootView = rootView;
        this.btnManualRegisterWeight = btnManualRegisterWeight;
        this.btnRegisterNewWeight = btnRegisterNewWeight;
        this.layoutLastWeightInfo = layoutLastWeightInfo;
        this.layoutLoading = layoutLoading;
    }

    @Override
    public View getRoot() {
        // The included bindings keep their own roots; only this ConstraintLayout stands for the
        // whole component.
        return rootView;
    }
}
