package app.zalnerix.callbacks2;

import android.view.View;

import com.zalnerix.training.trainingsession.fragment.SessionsTrainingFragment;

/**
 * Click listener for the sessions screen. onClick changes no state.
 */
public final class SessionsClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int stable = SessionsTrainingFragment.STABLE;
    }
}
