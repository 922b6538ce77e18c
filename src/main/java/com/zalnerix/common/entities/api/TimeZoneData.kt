package com.zalnerix.common.entities.api

/** The centre's time zone, by its IANA name. */
data class TimeZoneData(val timeZone: String)
