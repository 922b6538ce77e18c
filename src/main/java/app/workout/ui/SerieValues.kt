package app.workout.ui

import androidx.compose.ui.platform.n1_2
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutIntensityType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries

/** A serie's repetitions and load in the region's units, e.g. "12 · 20 kg". */
fun serieValues(serie: WorkoutSeries, settings: RegionalConfigurationDataSettings): String {
    val intensity = WorkoutIntensityType.entries.getOrNull(serie.intensityType)
    val load = serie.intensityValue?.let { "${n1_2.z(it, intensity, settings)} ${n1_2.y(intensity, settings)}".trim() }
    return listOfNotNull(serie.volumenValue.orEmpty(), load).joinToString(" · ")
}
