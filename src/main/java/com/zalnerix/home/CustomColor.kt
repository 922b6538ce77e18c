/*
 * parseColor throws IllegalArgumentException on an unreadable string; both functions let it
 * propagate.
 */
package com.zalnerix.home

import androidx.compose.ui.graphics.Color

/**
 * The custom colour is kept as a "#RRGGBB" or "#AARRGGBB" string.
 */
fun String.toColorInt(): Int = android.graphics.Color.parseColor(this)

fun String.toComposeColor(): Color = Color(toColorInt())
