/*
 * Names the booking server's numeric place states; each id here equals the constant's position.
 */
package com.zalnerix.common.entities.api.booking

/**
 * The state of a place on a booking map, as the booking server numbers it.
 */
enum class PlaceReservationState(val id: Int) {
    FREE_PLACE(0),
    OCCUPIED_PLACE(1),
    YOUR_PLACE(2)
}
