package utils

import android.content.Context
import androidx.annotation.StringRes

/** The string resource [id]; the repositories read their base URL through it. */
fun Context.getResourceString(@StringRes id: Int): String = getString(id)
