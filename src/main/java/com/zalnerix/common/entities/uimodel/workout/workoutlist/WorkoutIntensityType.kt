package com.zalnerix.common.entities.uimodel.workout.workoutlist

/** How a series' intensity is measured. */
enum class WorkoutIntensityType {
    /** A load, stored in kilograms and shown in the region's weight unit. */
    WEIGHT,

    /** A share of the member's maximum, in percent. */
    PERCENTAGE,
}
