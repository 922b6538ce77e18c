package com.zalnerix.common.entities.api

/** The centre's regional units, as the members server sends them. */
data class RegionalConfigurationDataSettings(
    /** The weight unit's label: "kg" in metric regions, anything else (e.g. "lb") in imperial ones. */
    val kilogramsText: String = "kg",
)
