/*
 * Lays out a Material top app bar from a TopBarConfig in three weighted parts: a left row with the
 * back button, a centred title, and a right row with the config's action icon and a QR button.
 * Clicks go straight to the config's callbacks. config.enabled and config.showButton decide which
 * right-hand buttons respond.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.proyecto.fit.tgcustom.R
import fb.titleTextStyle

/**
 * Only the action icon follows tint: the QR icon is always drawn black and the back arrow keeps
 * Icon's default tint. elevation defaults to Material's standard app-bar elevation.
 */
@Composable
fun TopBar(
    config: TopBarConfig,
    elevation: Dp = AppBarDefaults.TopAppBarElevation,
    tint: Color,
    modifier: Modifier = Modifier,
) {
    // A null background color in the config falls back to the gray resource.
    TopAppBar(
        modifier = modifier.fillMaxWidth(),
        backgroundColor = config.backgroundColor ?: colorResource(id = R.color.gray),
        elevation = elevation,
    ) {
        // The side rows weigh 1 each and the title weighs 2, so the title gets half the width and
        // stays centered whatever the sides hold.
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // Every child of the outer row is weighted, so no width is left for SpaceBetween to
            // spread. With weights 1, 2 and 1, a 360 dp bar gives each side row 90 dp and the
            // title 180 dp.
            Row(
                modifier = Modifier.weight(1f)
            ) {
                // Plain Modifier: the caller's modifier belongs to the bar, not to this gap.
                Spacer(
                    modifier = Modifier
                        .width(16.dp)
                )

                // The lambda reads config.onBackClick at click time rather than at composition.
                IconButton(
                    onClick = { config.onBackClick() }
                ) {
                    // The back button is always enabled and drawn, and its null contentDescription
                    // leaves it without a spoken label.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_arrow_left_back),
                        contentDescription = null,
                    )
                }

                // Fully transparent icon, only takes up space
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_left_back),
                    contentDescription = null,
                    modifier = Modifier
                        .width(dimensionResource(id = R.dimen.distance_switch_to_header))
                        .alpha(0f),
                    tint = colorResource(id = R.color.gray_tint_icon),
                )
            }

            // A null label shows as empty text. Long titles wrap to two lines, then end with an
            // ellipsis.
            Text(
                text = config.label ?: "",
                modifier = Modifier.weight(2f),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = titleTextStyle(),
            )

            // The action button, the QR button and the trailing gap share this row's quarter of
            // the width.
            Row(
                modifier = Modifier.weight(1f)
            ) {
                // config.icon is passed to painterResource, so it must be a drawable resource id.
                IconButton(
                    onClick = config.onClick,
                    enabled = config.enabled
                ) {
                    // Taps reach config.onClick only while config.enabled is true, and the icon is
                    // drawn either way.
                    Icon(
                        painter = painterResource(id = config.icon),
                        contentDescription = config.contentDescription,
                        tint = tint
                    )
                }

                // When showButton is false, the QR button is disabled and its icon fully
                // transparent. It still takes its space, so the title keeps its position.
                IconButton(
                    onClick = config.onQrClick,
                    enabled = config.showButton
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_qr),
                        contentDescription = null,
                        modifier = Modifier
                            .alpha(if (config.showButton) 1f else 0f),
                        tint = colorResource(id = R.color.black)
                    )
                }

                // This gap is the same 16 dp as the left row's leading gap, which keeps both edge
                // buttons off the bar's edges.
                Spacer(
                    modifier = Modifier
                        .width(16.dp)
                )
            }
        }
    }
}
