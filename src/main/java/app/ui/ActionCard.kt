/*
 * Draws a shaded card with a title row, an optional trailing action, a divider and then the
 * caller's content. The trailing action is either the given painter as an icon or a filled or
 * outlined heart, or nothing. Taps and long presses are split between two callbacks. Tapping the
 * card, or either heart, calls onClickCard. A long press on the card, or a tap on the painter
 * icon, calls onClickActionSection. The card body reacts to touch only while isSelected is true.
 */
package app.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.ui.components.SectionDivider
import app.ui.theme.sectionTitleStyle
import com.proyecto.fit.tgcustom.R

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ActionCardContent(
    modifier: Modifier = Modifier,
    color: Color,
    titleSection: String,
    painter: Painter? = null,
    isSelected: Boolean = false,
    showActionIcon: Boolean = false,
    actionIconFilled: Boolean = false,
    onClickCard: () -> Unit,
    onClickActionSection: () -> Unit,
    content: @Composable () -> Unit,
) {
    // Because combinedClickable is enabled only when isSelected is true, an unselected card
    // ignores both taps and long presses on its body. Only the trailing action's own clickables
    // still respond.
    Card(
        modifier = modifier
            .background(colorResource(id = R.color.gray))
            .shadow(elevation = 3.dp, shape = RoundedCornerShape(3.dp), clip = true)
            .fillMaxWidth()
            .combinedClickable(
                enabled = isSelected,
                onLongClick = onClickActionSection,
                onClick = onClickCard
            ),
        shape = RoundedCornerShape(3.dp),
        elevation = 3.dp
    ) {
        // The inner padding of 16 dp applies to the title row, the divider and the content alike.
        Column(
            modifier = Modifier
                .background(colorResource(id = R.color.gray), RectangleShape)
                .padding(16.dp)
        ) {
            Row(
                modifier = Modifier
                    .background(colorResource(id = R.color.gray), RectangleShape)
                    .padding(bottom = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = titleSection,
                    style = sectionTitleStyle()
                )
                // The weighted spacer takes all leftover width, which pushes the action group to
                // the trailing edge after the title.
                Spacer(modifier = Modifier.weight(1f))
                Box {
                    // This row is clickable only when a painter is given. In the heart case the
                    // row does nothing on tap, and each heart Image handles its own click.
                    Row(
                        modifier = Modifier
                            .clip(RoundedCornerShape(10))
                            .clickable(enabled = painter != null) { onClickActionSection() },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // A non-null painter takes precedence, so showActionIcon and
                        // actionIconFilled are ignored whenever a painter is passed.
                        if (painter != null) {
                            // The tint signals selection. The icon takes the card's color while
                            // selected and the inactive gray otherwise.
                            Icon(
                                painter,
                                contentDescription = "",
                                modifier = Modifier.padding(end = 8.dp),
                                tint = if (isSelected) color else colorResource(id = R.color.gray_edit_parameters_active)
                            )
                        } else if (showActionIcon) {
                            // The action icon reports its clicks through the card's handler
                            if (actionIconFilled) {
                                // The filled heart sits on a white circular background and is
                                // tinted with the card's color.
                                Image(
                                    Icons.Filled.Favorite,
                                    contentDescription = null,
                                    modifier = Modifier
                                        .alpha(1f)
                                        .background(colorResource(id = R.color.white), CircleShape)
                                        .clickable { onClickCard() },
                                    colorFilter = ColorFilter.tint(color)
                                )
                            } else {
                                // The outlined heart has no background and uses a fixed gray tint,
                                // so it does not follow the color parameter.
                                Image(
                                    Icons.Outlined.FavoriteBorder,
                                    contentDescription = null,
                                    modifier = Modifier.clickable { onClickCard() },
                                    colorFilter = ColorFilter.tint(colorResource(id = R.color.gray_tint_icon))
                                )
                            }
                        }
                    }
                }
            }
            // The caller's content always comes after the divider, inside the same padded column.
            SectionDivider(modifier = Modifier.padding(bottom = 4.dp))
            content()
        }
    }
}
