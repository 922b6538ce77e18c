/*
 * Draws a Material divider in the edit-parameters grey. Its size and placement come from the
 * caller's modifier.
 */
package app.ui.components

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.proyecto.fit.tgcustom.R

@Composable
fun SectionDivider(modifier: Modifier) {
    Divider(modifier = modifier, color = colorResource(R.color.gray_edit_parameters_active))
}
