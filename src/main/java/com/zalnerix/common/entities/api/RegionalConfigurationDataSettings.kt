package com.zalnerix.common.entities.api

/** The centre's regional units, as the members server sends them. */
data class RegionalConfigurationDataSettings(
    /** The weight unit's label: "kg" in metric regions, anything else (e.g. "lb") in imperial ones. */
    val kilogramsText: String = "kg",
    /** The length unit's label: "cm" in metric regions; anything else means feet and inches. */
    val centimetersText: String = "cm",
    /** The SimpleDateFormat pattern dates are shown and typed in. */
    val date: String = "dd/MM/yyyy",
)
