/*
 * Click listener whose onClick ignores the view and does nothing.
 */
package app.zalnerix.callbacks2;

import android.view.View;

public final class SessionsClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
