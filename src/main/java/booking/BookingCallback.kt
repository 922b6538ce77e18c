/*
 * Declares one callback that receives the BookingData of a selected booking.
 */
package booking

import com.zalnerix.common.entities.uimodel.timetablebooking.BookingData

interface BookingCallback {

    fun onBookingSelected(bookingData: BookingData)

}
