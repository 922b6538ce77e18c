/*
 * Holds the training-plan score card's views as they were found: the icon, progress bar, title,
 * subtitle, subscore and details action. getRoot returns the CardView.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the score card of the training-plan component.
 */
public final class ScorePercentageCardBinding implements ViewBinding {
    public final CardView rootView;
    public final AppCompatImageView icon;
    public final ProgressBar progress;
    public final TextView detailsAction;
    public final TextView subtitle;
    public final TextView title;
    public final TextView subscore;

    /**
     * Four of the arguments are TextViews, in the order details action, subtitle, title, subscore,
     * so a misordered call still compiles.
     */
    public ScorePercentageCardBinding(CardView rootView, AppCompatImageView icon, ProgressBar progress, TextView detailsAction, TextView subtitle, TextView title, TextView subscore) {
        this.rootView = rootView;
        this.icon = icon;
        this.progress = progress;
        this.detailsAction = detailsAction;
        this.subtitle = subtitle;
        this.title = title;
        this.subscore = subscore;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
