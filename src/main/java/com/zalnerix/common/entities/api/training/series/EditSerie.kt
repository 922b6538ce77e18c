/*
 * Holds a serie the member edits; observation is its only mutable field.
 */
package com.zalnerix.common.entities.api.training.series

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One serie of an exercise as the member did it. */
@Parcelize
data class EditSerie(val numberSerie: Int, val repetitions: Int, var observation: String? = null) : Parcelable

/** The serie being edited on the exercise's details. */
class EditSerieData(val serie: EditSerie) {
    /**
     * Writes through to the shared EditSerie, so every holder of that serie sees the new text.
     */
    fun setObservation(observation: String?) {
        serie.observation = observation
    }
}
