/*
 * Formats workout series as short display lines in the member's regional units. seriesSummary
 * counts the series and hands the first one to serieValues, which joins its volume and its load.
 * The load number goes through intensityInRegionUnits and its unit through intensityUnit, both
 * keyed on the intensity type.
 */
package app.workout.ui

import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutIntensityType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import java.text.DecimalFormat

private const val POUNDS_PER_KILOGRAM = 2.20462

/** A serie's repetitions and load in the region's units, e.g. "12 · 20 kg". */
fun serieValues(serie: WorkoutSeries, settings: RegionalConfigurationDataSettings): String {
    // intensityType is an ordinal. A value outside the enum gives null, so the load is shown
    // unconverted and with no unit.
    val intensity = WorkoutIntensityType.entries.getOrNull(serie.intensityType)
    // trim drops the trailing space left when the unit is empty. A null intensityValue gives no
    // load part at all.
    val load = serie.intensityValue?.let { "${intensityInRegionUnits(it, intensity, settings)} ${intensityUnit(intensity, settings)}".trim() }
    return listOfNotNull(serie.volumenValue.orEmpty(), load).joinToString(" · ")
}

/**
 * A series' intensity value in the region's units: loads are stored in kilograms, so they are
 * converted to pounds where the weight unit is not "kg". Other values, and text that is no
 * number, are shown as they are.
 */
fun intensityInRegionUnits(value: String, intensity: WorkoutIntensityType?, settings: RegionalConfigurationDataSettings): String {
    val kilograms = value.trim().replace(',', '.').toDoubleOrNull()
    if (intensity != WorkoutIntensityType.WEIGHT || kilograms == null) return value
    // Only the exact text "kg" keeps kilograms. For example, 20 with "lb" gives 20 × 2.20462 =
    // 44.0924, which is formatted as 44.1.
    val shown = if (settings.kilogramsText == "kg") kilograms else kilograms * POUNDS_PER_KILOGRAM
    // The pattern keeps at most one decimal, drops a trailing .0 and uses the default locale's
    // decimal separator.
    return DecimalFormat("0.#").format(shown)
}

/**
 * An exercise's series as one line, e.g. "3 × 12 · 20 kg": how many, then the first one's
 * repetitions and load in the region's units.
 */
fun seriesSummary(item: WorkoutExerciseItem, settings: RegionalConfigurationDataSettings): String =
    item.series.firstOrNull()?.let { "${item.series.size} × ${serieValues(it, settings)}" }.orEmpty()

/** The unit shown after an intensity value; empty when the intensity is unknown. */
fun intensityUnit(intensity: WorkoutIntensityType?, settings: RegionalConfigurationDataSettings): String =
    when (intensity) {
        WorkoutIntensityType.WEIGHT -> settings.kilogramsText
        WorkoutIntensityType.PERCENTAGE -> "%"
        // Because the when has no else, adding an entry to WorkoutIntensityType stops this from
        // compiling until the entry gets a branch.
        null -> ""
    }
