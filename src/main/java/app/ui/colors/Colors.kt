/*
 * Reads a colour resource as an ARGB int, which ContextCompat resolves against the context's
 * theme.
 */
package app.ui.colors

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

@ColorInt
fun Context.color(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)
