package quad

import android.content.Context
import androidx.core.content.ContextCompat
import com.proyecto.fit.tgcustom.R

/**
 * The status bar colour behind a semi-transparent loading dialog.
 */
fun getLoadingStatusBarColor(context: Context): Int = ContextCompat.getColor(context, R.color.white_semi_transparent)
