/*
 * Applies MaterialTheme with the surrounding colours, replacing only primary with the
 * custom_color_default resource; typography and shapes are inherited.
 */
package com.zalnerix.commonfunctions.composable

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.proyecto.fit.tgcustom.R

@Composable
fun ThemeWrapper(content: @Composable () -> Unit) {
    MaterialTheme(
        colors = MaterialTheme.colors.copy(primary = colorResource(R.color.custom_color_default)),
        content = content
    )
}
