/*
 * Holds the picker entries for adding or replacing exercises: activities, sports and objective
 * filters, each only an id and a name.
 */
package com.zalnerix.common.entities.api.training.addreplace

/** A sport activity that can be logged or put in a session instead of an exercise. */
data class Activity(val idActivity: Int, val name: String)

data class Sport(val idSport: Int, val name: String)

data class ExercisesObjectiveFilterItem(val id: Int, val name: String)
