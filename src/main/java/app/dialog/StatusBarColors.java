/*
 * Resolves the two colour resources through ContextCompat against the given context, so each call
 * reads the value for that context's current configuration.
 */
package app.dialog;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.proyecto.fit.tgcustom.R;

/**
 * The status bar colours of the loading dialogs: the app's default one, and the one behind a white
 * loading dialog.
 */
public final class StatusBarColors {
    /**
     * No instances; the class only holds static lookups.
     */
    private StatusBarColors() { }

    public static int standard(Context context) {
        return ContextCompat.getColor(context, R.color.gray);
    }

    public static int behindWhiteDialog(Context context) {
        return ContextCompat.getColor(context, R.color.white);
    }
}
