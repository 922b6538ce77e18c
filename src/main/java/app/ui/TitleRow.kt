/*
 * Shows a title of up to three lines with an ellipsis. An optional red heart icon can overlay the
 * bottom-end corner of the same area. The surrounding Box stacks the heart on top of the text
 * column instead of placing it in the column's flow.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.theme.titleStyle
import com.proyecto.fit.tgcustom.R

@Composable
fun TitleRowContent(title: String, showHeart: Boolean = false) {
    Box {
        // The column fills the Box, so the Box's bottom-end corner is where the heart lands.
        Column(modifier = Modifier.fillMaxSize()) {
            Text(
                text = title,
                modifier = Modifier.padding(
                    horizontal = 16.dp,
                    vertical = 16.dp
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = titleStyle()
            )
        }
        // The heart is drawn after the column, so it paints over the text where they overlap.
        if (showHeart) {
            Icon(
                painter = painterResource(id = R.drawable.ic_heart),
                contentDescription = "",
                modifier = Modifier
                    .padding(end = 8.dp, bottom = 8.dp)
                    .align(Alignment.BottomEnd),
                tint = colorResource(id = R.color.status_red)
            )
        }
    }
}
