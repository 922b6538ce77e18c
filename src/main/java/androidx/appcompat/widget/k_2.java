package androidx.appcompat.widget;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.proyecto.fit.tgcustom.R;

/**
 * The app's default status bar colour, kept under the name its dialogs call.
 */
public final class k_2 {
    private k_2() { }

    public static int a(Context context) {
        return ContextCompat.getColor(context, R.color.gray);
    }
}
