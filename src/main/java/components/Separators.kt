/*
 * Two divider composables in the app's gray. Separator is SeriesSeparator with the default
 * modifier, so both draw the same line.
 */
package components

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.proyecto.fit.tgcustom.R

/** The line under a super-serie's heading. */
@Composable
fun SeriesSeparator(modifier: Modifier = Modifier) {
    Divider(modifier = modifier, color = colorResource(R.color.gray))
}

/** The line between two exercises of a super-serie. */
@Composable
fun Separator() = SeriesSeparator()
