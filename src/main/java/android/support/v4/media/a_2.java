package android.support.v4.media;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.proyecto.fit.tgcustom.R;

/**
 * The status bar colour behind a white loading dialog, kept under the name its dialog calls.
 */
public final class a_2 {
    private a_2() { }

    public static int a(Context context) {
        return ContextCompat.getColor(context, R.color.white);
    }
}
