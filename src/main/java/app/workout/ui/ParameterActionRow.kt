/*
 * Renders one tappable card row showing a name and one trailing icon, with the lock, access,
 * collapse and highlight flags deciding both the look and where taps go. A single showActionRow
 * call builds the whole row in order: the visibility check, the animated corner radius, tap
 * routing on the card, then a fixed-height box holding a side band, the name and the icon slot.
 * The icon is chosen by priority: collapsed first, then locked with access, then the menu icon.
 * onClick may be null and onProClick defaults to a no-op, so taps routed to them can do nothing.
 */
package app.workout.ui

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.proyecto.fit.tgcustom.R
import fb.valueTextStyle

object ParameterActionRow {
    /**
     * The opt-in covers combinedClickable, the only experimental foundation call used here.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun showActionRow(
        modifier: Modifier = Modifier,
        color: Color,
        enabled: Boolean = true,
        isVisible: Boolean = true,
        isLocked: Boolean = false,
        hasAccess: Boolean = false,
        isHighlighted: Boolean = false,
        onClickMenuActions: () -> Unit,
        onClick: (() -> Unit)? = null,
        onProClick: () -> Unit = NoOpAction,
        name: String,
        isRounded: Boolean = false,
        isCollapsed: Boolean = false
    ) {
        // A hidden row emits nothing, so it takes no layout space and keeps no corner animation
        // state.
        if (!isVisible) return
        // Toggling isRounded animates the corners between 3dp and 16dp instead of snapping.
        val cornerRadius by animateDpAsState(if (isRounded) 16.dp else 3.dp, label = "cornerRadius")
        // These card taps ignore enabled, which only affects the trailing menu icon.
        Card(
            modifier = modifier.combinedClickable(
                // A locked row with access runs onProClick, any other row runs onClick.
                onClick = { if (isLocked && hasAccess) onProClick() else onClick?.invoke() },
                // Row click runs the menu action only when the row is not locked.
                onLongClick = { if (!isLocked) onClickMenuActions() }
            ),
            shape = RoundedCornerShape(cornerRadius),
            elevation = 5.dp
        ) {
            // The gray background fills the fixed 46dp height behind every child of the row.
            Box(modifier = Modifier.fillMaxWidth().height(46.dp).background(colorResource(R.color.gray))) {
                Row(modifier = Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically) {
                    // A 6dp band runs the full row height at the start edge.
                    Box(modifier = Modifier.width(6.dp).fillMaxHeight().background(colorResource(R.color.block_band)))
                    // A weight of 1f gives the name all width left over between the band and
                    // the icon.
                    Text(
                        text = name,
                        modifier = Modifier.padding(start = 16.dp, end = 8.dp).weight(1f),
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 2,
                        style = valueTextStyle()
                    )
                    // Padding comes before size and clip, so the 16dp on each side sits outside
                    // the 20dp circular icon slot.
                    Box(modifier = Modifier.padding(horizontal = 16.dp).size(20.dp).clip(CircleShape)) {
                        // Collapsed takes priority over the lock flags: with isCollapsed, isLocked
                        // and hasAccess all true, the menu glyph still shows, and it has no click
                        // handler.
                        if (isCollapsed) {
                            Icon(imageVector = Icons.Filled.Menu, contentDescription = null, tint = color)
                        } else if (isLocked && hasAccess) {
                            // isHighlighted is only read in this branch and has no effect on the
                            // other icons.
                            if (isHighlighted) {
                                // A white circular background is painted behind the filled check,
                                // which is tinted with color.
                                Image(
                                    imageVector = Icons.Filled.CheckCircle,
                                    contentDescription = null,
                                    modifier = Modifier.alpha(1.0f).align(Alignment.Center)
                                        .background(colorResource(R.color.white), CircleShape),
                                    colorFilter = ColorFilter.tint(color, BlendMode.SrcIn)
                                )
                            } else {
                                // The unhighlighted check uses the outlined icon and a fixed gray
                                // tint, so it ignores color.
                                Image(
                                    imageVector = Icons.Outlined.CheckCircle,
                                    contentDescription = null,
                                    modifier = Modifier.align(Alignment.Center),
                                    colorFilter = ColorFilter.tint(colorResource(R.color.gray_tint_icon), BlendMode.SrcIn)
                                )
                            }
                        } else {
                            // Reached by unlocked rows and by locked rows without access. Its tint
                            // switches to a gray resource when enabled is false, even though color
                            // is passed in.
                            Icon(
                                imageVector = Icons.Filled.MoreVert,
                                contentDescription = null,
                                // Calls onClickMenuActions directly, without the lock check used
                                // by the row click. enabled is passed as the clickable flag, so a
                                // disabled row ignores taps on the icon.
                                modifier = Modifier.clickable(enabled = enabled, onClick = InvokeCallback(onClickMenuActions)),
                                tint = if (enabled) color else colorResource(R.color.gray_edit_parameters_active)
                            )
                        }
                    }
                }
                // Placed last in the Box with matchParentSize, so it spans the row without
                // changing the 46dp measurement. It receives true only for a locked row without
                // access.
                SuperSeriesBand.drawSuperSeriesBand(Modifier.matchParentSize(), isLocked && !hasAccess)
            }
        }
    }
}
