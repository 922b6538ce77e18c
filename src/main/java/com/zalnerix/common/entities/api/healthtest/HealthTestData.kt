package com.zalnerix.common.entities.api.healthtest

/**
 * One weighing as the members server sends it; masses in kilograms, [dateScaleUTC] as
 * "yyyy-MM-dd'T'HH:mm:ss" in UTC. [weighingType] 5 and 7 are the scales that measure by segment.
 */
data class WeightUnitData(
    val dateScaleUTC: String,
    val weight: Double,
    val massFat: Double = 0.0,
    val massMuscle: Double = 0.0,
    val adiposity: Double = 0.0,
    val massBone: Double = 0.0,
    val water: Double = 0.0,
    val tmb: Double = 0.0,
    val imc: Double = 0.0,
    val dailyCalories: Double = 0.0,
    val weighingType: Int = 0,
)

/** The member's weighings, in no set order. */
data class WeightHistory(val history: List<WeightUnitData>)

/**
 * One row of a health test's results ("yyyy-MM-dd" [date]): what was measured or asked, and its
 * value. [type] groups the strength test's rows.
 */
data class HealthTestItem(val date: String, val name: String, val value: String, val type: String? = null)
