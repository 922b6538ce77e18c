/*
 * Draws one row of a workout exercise list in Compose: a 40dp photo thumbnail, a name with
 * optional specifications, and a 20dp trailing slot. The thumbnail gets a round state badge once
 * the exercise is completed or canceled. The trailing slot shows one of three variants, checked in
 * order: disabled, active with menu, or idle. Tap and long-press are handled on the outer column.
 * Both the long-press and the idle menu icon call onClickMenuActions, so the caller owns whatever
 * menu opens.
 */
package app.workout.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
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
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import icons.uncheckedIcon
import theme.disabledIcon
import theme.exerciseNameStyle
import theme.exerciseSpecificationsStyle

/**
 * Flag precedence matters when changing it: isDisabled overrides isActive and showMenu, and
 * hideActions is read only in the idle branch. color tints the disabled icon, the check mark and
 * the menu icon, while the unchecked icon always uses the gray tint resource.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ExerciseItem(
    modifier: Modifier = Modifier,
    color: Color,
    photo: Any,
    name: String,
    specifications: String,
    isDisabled: Boolean = false,
    hideActions: Boolean = false,
    isActive: Boolean,
    showMenu: Boolean,
    isChecked: Boolean,
    state: StateExercise,
    showSpecifications: Boolean = true,
    trailingIcon: Painter? = null,
    onClick: (() -> Unit)? = null,
    onClickMenuActions: () -> Unit
) {
    // Gates both tap and long-press together. For example, onClick set with isDisabled true gives
    // false, so a long-press can no longer reach the menu either.
    val enabledExercise = onClick != null && !isDisabled
    // Applied as a maximum only, so the row can be shorter. Each fillMaxHeight child below
    // stretches to this bound, which vertically centres the trailing icons against the whole row.
    val listExerciseHeight = dimensionResource(R.dimen.workout_base_exercise_height)
    // A long-press opens the menu only when the exercise is not active. Because clicks are
    // disabled whenever onClick is null, the safe call in onClick never actually meets null.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = listExerciseHeight)
            .combinedClickable(
                enabled = enabledExercise,
                onLongClick = {
                    if (!isActive) onClickMenuActions()
                },
                onClick = {
                    onClick?.invoke()
                }
            )
    ) {
        // The caller's modifier lands on this inner row, not the clickable column, so any padding
        // it adds stays inside the touch area.
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(RoundedCornerShape(5))
                        .background(colorResource(id = R.color.gray_tint_icon))
                ) {
                    // photo is typed Any and handed straight to Coil, so any model Coil can map
                    // (URL, resource id, file) works here. Crop fills the 40dp rounded square
                    // without letterboxing.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(photo)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )
                    // Finished exercises show their state badge over the photo
                    if (state == StateExercise.COMPLETED || state == StateExercise.CANCELED) {
                        // A 20dp white circle centred over the photo so the state icon stays
                        // readable on any picture.
                        Box(
                            modifier = Modifier
                                .size(20.dp)
                                .clip(CircleShape)
                                .background(colorResource(id = R.color.white))
                                .align(Alignment.Center)
                        ) {
                            // Relies on the COMPLETED and CANCELED states carrying a non-null
                            // iconResource; the !! throws during composition for any state that
                            // lacks one.
                            Image(
                                painter = painterResource(id = state.iconResource!!),
                                contentDescription = null,
                                modifier = Modifier
                                    .fillMaxSize()
                                    .align(Alignment.Center)
                            )
                        }
                    }
                }
            }
            // weight(1f) gives the text all width left between the 40dp thumbnail and the 20dp
            // trailing box, so a long name ellipsizes instead of pushing the trailing icons off
            // screen.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .padding(horizontal = 8.dp, vertical = 15.dp)
            ) {
                // With specifications shown, name and specs get one line each; without them, the
                // name may use two lines.
                Text(
                    text = name,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = if (showSpecifications) 1 else 2,
                    style = exerciseNameStyle()
                )
                if (showSpecifications) {
                    Text(
                        text = specifications,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = exerciseSpecificationsStyle()
                    )
                }
            }
            // Fixed 20dp width keeps the text column the same width whichever trailing variant, or
            // none, is drawn.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(20.dp)
                    .clip(CircleShape)
            ) {
                // The disabled branch has no menu icon, and enabledExercise is false here, so the
                // row offers no way to open the menu.
                if (isDisabled) {
                    Column(
                        modifier = Modifier.fillMaxHeight(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Icon(
                            imageVector = disabledIcon,
                            contentDescription = null,
                            tint = color
                        )
                        if (trailingIcon != null) {
                            Image(
                                painter = trailingIcon,
                                contentDescription = null
                            )
                        }
                    }
                } else if (isActive && showMenu) {
                    if (isChecked) {
                        Column(
                            modifier = Modifier.fillMaxHeight(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The white circle behind the filled CheckCircle shows through its
                            // cut-out check mark. The 1dp padding keeps that background inside the
                            // 20dp slot.
                            Image(
                                imageVector = Icons.Filled.CheckCircle,
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(1.dp)
                                    .background(colorResource(id = R.color.white), CircleShape),
                                colorFilter = ColorFilter.tint(color)
                            )
                            // Here the spacer is placed even without a trailing icon, so the check
                            // icon sits slightly above centre in that case.
                            Spacer(
                                modifier = Modifier
                                    .height(4.dp),
                            )
                            if (trailingIcon != null) {
                                Image(
                                    painter = trailingIcon,
                                    contentDescription = null
                                )
                            }
                        }
                    } else {
                        Column(
                            modifier = Modifier.fillMaxHeight(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The unchecked icon is always gray, not tinted with color, so checked
                            // and unchecked rows differ in colour as well as shape.
                            Image(
                                imageVector = uncheckedIcon,
                                contentDescription = null,
                                colorFilter = ColorFilter.tint(colorResource(id = R.color.gray_tint_icon))
                            )
                            Spacer(
                                modifier = Modifier
                                    .height(4.dp),
                            )
                            if (trailingIcon != null) {
                                Image(
                                    painter = trailingIcon,
                                    contentDescription = null
                                )
                            }
                        }
                    }
                } else {
                    // Covers both inactive rows and active rows with showMenu false. hideActions
                    // empties the slot but the 20dp width remains.
                    if (!hideActions) {
                        Column(
                            modifier = Modifier.fillMaxHeight(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // This click is separate from enabledExercise, so the menu opens even
                            // when onClick is null. For example, isActive true, showMenu false and
                            // hideActions false shows this icon, and tapping it works although
                            // long-press does nothing.
                            Icon(
                                imageVector = Icons.Filled.MoreVert,
                                contentDescription = null,
                                modifier = Modifier.clickable { onClickMenuActions() },
                                tint = color
                            )
                            // Unlike the active branch, the 4dp gap appears only together with the
                            // trailing icon, so a lone menu icon stays centred.
                            if (trailingIcon != null) {
                                Spacer(
                                    modifier = Modifier
                                        .height(4.dp),
                                )
                                Image(
                                    painter = trailingIcon,
                                    contentDescription = null
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
