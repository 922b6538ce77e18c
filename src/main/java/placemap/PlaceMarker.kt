/*
 * Draws the markers shown on a place map: a clickable marker for a bookable place and a fixed,
 * non-clickable marker for a monitor. PlaceMapMarker wraps a rounded, clipped click area around a
 * column that holds a round badge and a text label. The badge's fill or outline comes from
 * PlaceMarkerContent, which decides from the enabled flag and the state's id, while PlaceMapMarker
 * itself picks the icon tint and label color from the state. When no state is given, the column
 * stays empty and only the click area remains.
 */
package placemap

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.booking.PlaceReservationState
import theme.baseTextStyle

@Composable
fun PlaceMapMarker(
    placeState: PlaceReservationState? = null,
    placeLabel: String? = null,
    placeLabelVisibility: Boolean = true,
    placeEnabled: Boolean = true,
    placeIcon: Int? = null,
    placeStateColor: Color,
    placeDisableColor: Color,
    onClickMapPlace: () -> Unit,
) {

    // The same rounded shape clips the box before clickable is applied, so the touch indication
    // stays inside the rounded corners.
    val placeMapShape = RoundedCornerShape(10.dp)

    // Clicks need all three conditions. A null state passes the occupied test, so a marker with no
    // state and both flags true still takes clicks even though nothing is drawn inside it.
    Box(
        modifier = Modifier
            .clip(placeMapShape)
            .clickable(
                enabled = placeLabelVisibility && placeEnabled &&
                        placeState != PlaceReservationState.OCCUPIED_PLACE
            ) { onClickMapPlace() },
    ) {
        // The column is as wide as the badge circle and as tall as the place slot, so the badge,
        // the 8dp spacer and the label must fit inside that height.
        Column(
            modifier = Modifier
                .padding(8.dp)
                .size(
                    dimensionResource(id = R.dimen.size_circle_map_position),
                    dimensionResource(id = R.dimen.height_map_place_position)
                )
                .align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Both the badge and the label are drawn only when a state is present.
            placeState?.let {
                // Only the state's id is passed on, so PlaceMarkerContent compares ids rather than
                // state values.
                PlaceMarkerContent(
                    modifier = Modifier
                        .size(dimensionResource(id = R.dimen.size_circle_map_position))
                        .clip(CircleShape),
                    placeId = it.id,
                    placeStateColor = placeStateColor,
                    placeEnabled = placeEnabled
                ) {
                    Box(modifier = Modifier.fillMaxSize()) {
                        // When no icon resource is given, the icon falls back to
                        // ic_other_material.
                        Icon(
                            painter = painterResource(
                                id = placeIcon ?: R.drawable.ic_other_material
                            ),
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.Center)
                                .size(dimensionResource(id = R.dimen.size_icon_map_position)),
                            tint = when (it) {
                                // A free place has only an outline ring, so its icon takes the
                                // same state color as the ring.
                                PlaceReservationState.FREE_PLACE -> placeStateColor
                                // An occupied place sits on the disabled-color fill, so its icon
                                // is drawn white. Every other state, YOUR_PLACE included, falls to
                                // placeDisableColor.
                                PlaceReservationState.OCCUPIED_PLACE -> Color.White
                                else -> placeDisableColor
                            }
                        )
                    }
                }

                Spacer(modifier = Modifier.height(8.dp))

                // The label is drawn whatever placeLabelVisibility says; that flag only affects
                // clickability. A null label shows as empty text.
                Text(
                    text = placeLabel ?: "",
                    textAlign = TextAlign.Center,
                    style = baseTextStyle().copy(
                        color = if (it == PlaceReservationState.OCCUPIED_PLACE) {
                            // Occupied labels take the disabled color resource, not the
                            // placeDisableColor parameter.
                            colorResource(id = R.color.place_color_disable)
                        } else placeStateColor
                    )
                )
            }
        }
    }
}

@Composable
fun PlaceMarkerContent(
    modifier: Modifier = Modifier,
    placeId: Int,
    placeStateColor: Color,
    placeEnabled: Boolean,
    content: @Composable () -> Unit
) {
    // A disabled place always gets the disabled fill, whatever its state id.
    if (placeEnabled) {
        when (placeId) {
            // An occupied id gets a solid fill in the disabled color resource.
            PlaceReservationState.OCCUPIED_PLACE.id -> {
                Box(
                    modifier = modifier.background(colorResource(id = R.color.place_color_disable))
                ) {
                    content()
                }
            }
            // The user's own place is filled solid with the state color.
            PlaceReservationState.YOUR_PLACE.id -> {
                Box(
                    modifier = modifier.background(placeStateColor)
                ) {
                    content()
                }
            }
            else -> {
                // Any other id, free included, gets only a 1dp circular ring in the state color
                // and no fill.
                Box(
                    modifier = modifier.border(
                        width = 1.dp,
                        color = placeStateColor,
                        shape = CircleShape
                    )
                ) {
                    content()
                }
            }
        }
    } else {
        Box(
            modifier = modifier.background(colorResource(id = R.color.place_color_disable))
        ) {
            content()
        }
    }
}

/**
 * Takes up the same footprint as a place marker but ignores clicks and has no label.
 */
@Composable
fun MonitorMapMarker() {
    val monitorMapShape = RoundedCornerShape(10.dp)

    Box(
        modifier = Modifier
            .padding(8.dp)
            .size(
                dimensionResource(id = R.dimen.size_circle_map_position),
                dimensionResource(id = R.dimen.height_map_place_position)
            )
            .clip(monitorMapShape),
    ) {
        // Round disabled-colored badge holding the monitor icon
        Box(
            modifier = Modifier
                .size(dimensionResource(id = R.dimen.size_circle_map_position))
                .align(Alignment.Center)
                .background(colorResource(id = R.color.place_color_disable), CircleShape)
                .clip(CircleShape)
        ) {
            // The white icon stands out against the disabled-color circle behind it.
            Icon(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(dimensionResource(id = R.dimen.size_icon_map_position)),
                painter = painterResource(id = R.drawable.ic_monitor),
                contentDescription = null,
                tint = colorResource(id = R.color.white)
            )
        }
    }
}
