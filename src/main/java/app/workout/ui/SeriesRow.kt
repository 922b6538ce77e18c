/*
 * Draws one series row inside a ConstraintLayout: a title with a status icon, an optional laps and
 * duration line, a separator, then the caller's content, with a narrow colored band down the left
 * edge. The isStart and isEnd flags choose the variant. When both are true the row gets a check or
 * series icon and a rounded tap target that calls onBandClick. When only isStart is true a grey
 * overlay from SuperSeriesBand covers the row, and every other row shows a menu icon that calls
 * onClick. isLoading overrides whichever icon would be chosen.
 */
package app.workout.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter as ComposeColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.proyecto.fit.tgcustom.R
import components.SeriesSeparator
import formatting.formatSeconds
import icons.seriesIcon
import theme.lapsTextStyle
import theme.loadingIcon
import theme.seriesTitleTextStyle

/**
 * Must run inside a ConstraintLayout because it creates its own refs. The column is placed first,
 * and the band and the overlays are sized from it or from the parent.
 */
@Composable
fun ConstraintLayoutScope.SeriesRow(
    isStart: Boolean,
    isEnd: Boolean,
    cornerRadius: Float,
    onBandClick: () -> Unit,
    content: @Composable () -> Unit,
    text: String,
    isLoading: Boolean,
    placeholderColor: Color,
    isTinted: Boolean,
    isEnabled: Boolean,
    onClick: () -> Unit,
    hasLaps: Boolean,
    lapCount: Int,
    durationSeconds: Int
) {
    // The refs are for the content column, the left band, and an overlay slot used by both the
    // grey band and the full-row tap target.
    val (contentRef, bandRef, overlayRef) = createRefs()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, end = 16.dp)
            .constrainAs(contentRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            }
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = text,
                modifier = Modifier
                    .weight(1f)
                    .padding(top = 13.dp, end = 16.dp),
                style = seriesTitleTextStyle()
            )
            // This is a fixed 20dp circular slot, so every icon variant takes the same space and
            // keeps the title width stable.
            Box(
                modifier = Modifier
                    .padding(top = 13.dp)
                    .size(20.dp)
                    .clip(CircleShape)
            ) {
                // Icon priority: the loading icon first, then the single-row case where isStart
                // and isEnd are both true, then the menu icon.
                if (isLoading) {
                    Icon(
                        imageVector = loadingIcon(),
                        contentDescription = null,
                        tint = placeholderColor
                    )
                } else if (isStart && isEnd) {
                    // When isTinted is true, the row shows a check filled with placeholderColor on
                    // a white circle. Otherwise it shows the series icon in grey.
                    if (isTinted) {
                        Image(
                            imageVector = Icons.Filled.CheckCircle,
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxSize()
                                .align(Alignment.CenterEnd)
                                .background(colorResource(R.color.white), CircleShape),
                            colorFilter = ComposeColorFilter.tint(placeholderColor)
                        )
                    } else {
                        Image(
                            imageVector = seriesIcon(),
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.CenterEnd),
                            colorFilter = ComposeColorFilter.tint(colorResource(R.color.gray_tint_icon))
                        )
                    }
                } else {
                    // The menu only responds to taps when the row is enabled and is not the start
                    // row. For example, isEnabled true with isStart true keeps placeholderColor
                    // but ignores taps, while isEnabled false always turns the icon grey.
                    Icon(
                        imageVector = Icons.Filled.MoreVert,
                        contentDescription = null,
                        modifier = Modifier.clickable(enabled = isEnabled && !isStart) { onClick() },
                        tint = if (!isEnabled) colorResource(R.color.gray_edit_parameters_active) else placeholderColor
                    )
                }
            }
        }
        // The second row always keeps its vertical padding, even when lapsText is empty.
        Row(modifier = Modifier.padding(top = 4.dp, end = 16.dp, bottom = 4.dp)) {
            // El texto compuesto se vuelve a pasar por format sin argumentos
            val lapsText = if (hasLaps) {
                // With lapCount 3 and durationSeconds 90, the laps resource is filled with "3",
                // followed by " | ", then the text formatSeconds returns for 90.
                String.format(
                    String.format(
                        "%s | %s",
                        stringResource(R.string.txt_laps_super_series_head, lapCount.toString()),
                        formatSeconds(durationSeconds)
                    )
                )
            } else {
                ""
            }
            Text(
                text = lapsText,
                style = lapsTextStyle()
            )
        }
        SeriesSeparator(modifier = Modifier.padding(top = 8.dp))
        // Caller content goes below the separator, so its height stretches the column and, through
        // it, the band.
        content()

    }
    // Banda fuera del Column
    Box(
        modifier = Modifier
            .width(6.dp)
            .background(colorResource(R.color.superserie_band))
            .constrainAs(bandRef) {
                // The band follows the top and bottom of contentRef with fillToConstraints, so its
                // height grows with the content.
                start.linkTo(parent.start)
                top.linkTo(contentRef.top)
                bottom.linkTo(contentRef.bottom)
                height = Dimension.fillToConstraints
            }
    )
    // The overlay fills the whole parent and is drawn only for a start row that is not also an end
    // row.
    SuperSeriesBand.drawSuperSeriesBand(
        modifier = Modifier.constrainAs(overlayRef) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        },
        isVisible = isStart && !isEnd
    )
    // A transparent box clipped to cornerRadius covers the parent for the single-row case. It is
    // declared after the column, so it sits above it and sends taps to onBandClick.
    if (isStart && isEnd) {
        Box(
            modifier = Modifier
                .constrainAs(overlayRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
                .clip(RoundedCornerShape(cornerRadius))
                .clickable { onBandClick() }
        )
    }
}
