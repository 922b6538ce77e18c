/*
 * Draws a full-width top bar whose background comes from the config, or from a gray resource when
 * none is given. Inside, one box stacks three aligned children: a back icon at the start, a bold
 * centered title, and a rounded, clickable action area at the end. Each child reads its click
 * handler, flag or tint from TopBarConfig. The back icon is hidden only through alpha, so it keeps
 * its layout space and its click handler.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.proyecto.fit.tgcustom.R

@Composable
fun TopAppBar(
    config: TopBarConfig,
    elevation: Dp = AppBarDefaults.TopAppBarElevation,
    modifier: Modifier = Modifier,
) {

    // A null backgroundColor falls back to the gray color resource.
    val color = config.backgroundColor ?: colorResource(R.color.gray)
    // The first two arguments are positional, the modifier and then the background color. The
    // trailing lambda is the bar's row content.
    TopAppBar(modifier.fillMaxWidth(), color, elevation = elevation) {

        // This row holds a single Box that fills it, so SpaceBetween has nothing to spread out.
        // Placement comes from each child's align inside the Box.
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The Box's children overlap, and each is placed by its own align. A long title can
            // therefore draw over the icons at either side.
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                Row(
                    modifier = Modifier.align(Alignment.CenterStart),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    // Leading spacer; the caller's modifier belongs to the bar, not to this gap.
                    Spacer(Modifier.size(16.dp))

                    // clickable is applied before alpha, so the icon still takes clicks when
                    // isBackVisible is false and it is drawn fully transparent.
                    Icon(
                        painter = painterResource(R.drawable.ic_arrow_left_back),
                        contentDescription = null,
                        modifier = Modifier
                            .size(dimensionResource(R.dimen.size_icon_toolbar))
                            .clickable(onClick = { config.onBackClick() })
                            .alpha(if (config.isBackVisible) 1f else 0f),
                        tint = colorResource(R.color.gray_tint_icon)
                    )
                }

                // A null title shows as empty text. The style is fb.titleTextStyle() copied with a
                // bold weight.
                Text(
                    text = config.title ?: "",
                    modifier = Modifier.align(Alignment.Center),
                    textAlign = TextAlign.Center,
                    style = fb.titleTextStyle().copy(fontWeight = FontWeight.Bold)
                )

                // CornerSize with an Int is a percentage of the shape's size. For example, a row
                // 30 dp tall gets 3 dp corners.
                val corner = CornerSize(10)
                // clip comes before clickable, which keeps the press ripple inside the rounded
                // shape. The padding comes after clickable, so the 2 dp on each side counts as
                // part of the touch area.
                Row(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .clip(RoundedCornerShape(corner, corner, corner, corner))
                        .clickable(onClick = { config.onActionClick() })
                        .padding(start = 2.dp, end = 2.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_basal_metabolism),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = config.actionIconTint
                    )

                    // This trailing 16 dp gap is inside the clickable row, so it widens the touch
                    // target to the right of the icon.
                    Spacer(Modifier.size(16.dp))
                }
            }
        }

        // This spacer sits in the bar's own content after the full-size row, not inside the box.
        Spacer(Modifier.size(16.dp))
    }
}
