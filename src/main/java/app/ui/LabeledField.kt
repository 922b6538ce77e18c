/*
 * Draws one full-width, read-only row on a rounded gray background: a label, then the value with
 * an optional suffix, each styled by the fb helpers.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.proyecto.fit.tgcustom.R
import fb.labelTextStyle
import fb.valueTextStyle

@Composable
fun LabeledField(
    modifier: Modifier = Modifier,
    value: String,
    label: String,
    suffix: String = ""
) {
    // The caller's modifier comes first, so it applies before the width, clip, background and
    // padding; clipping before background rounds the gray fill's corners.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(4.dp))
            .background(colorResource(id = R.color.gray_edit_parameters_normal))
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            modifier = Modifier.padding(start = 16.dp, end = 8.dp),
            style = labelTextStyle()
        )
        // Two spaces always separate value and suffix, so value "5" with the default empty suffix
        // renders as "5  ".
        Text(
            text = "$value  $suffix",
            style = valueTextStyle(),
        )
        // Takes the leftover width, keeping label and value packed at the start.
        Spacer(
            modifier = Modifier.weight(1f)
        )
    }
}
