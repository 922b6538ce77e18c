package com.zalnerix.common.entities.uimodel.timetablebooking

/** A booking the member picked from a timetable; nothing here reads its details. */
class BookingData
