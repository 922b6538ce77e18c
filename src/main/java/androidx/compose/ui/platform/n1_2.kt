package androidx.compose.ui.platform

import app.workout.ui.serieValues
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutIntensityType
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@Suppress("ClassName")
object n1_2 {
    private const val POUNDS_PER_KILOGRAM = 2.20462

    /**
     * The (from, to) dates, "yyyy-MM-dd", of a date-range duration type: the last week (1), month
     * (2), three months (3) or year (4 and anything else), ending today.
     */
    fun t(durationType: Int): Pair<String, String> {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val to = Calendar.getInstance()
        val from = (to.clone() as Calendar).apply {
            when (durationType) {
                1 -> add(Calendar.DAY_OF_MONTH, -7)
                2 -> add(Calendar.MONTH, -1)
                3 -> add(Calendar.MONTH, -3)
                else -> add(Calendar.YEAR, -1)
            }
        }
        return format.format(from.time) to format.format(to.time)
    }

    /**
     * A series' intensity value in the region's units: loads are stored in kilograms, so they are
     * converted to pounds where the weight unit is not "kg". Other values, and text that is no
     * number, are shown as they are.
     */
    fun z(value: String, intensity: WorkoutIntensityType?, settings: RegionalConfigurationDataSettings): String {
        val kilograms = value.trim().replace(',', '.').toDoubleOrNull()
        if (intensity != WorkoutIntensityType.WEIGHT || kilograms == null) return value
        val shown = if (settings.kilogramsText == "kg") kilograms else kilograms * POUNDS_PER_KILOGRAM
        return DecimalFormat("0.#").format(shown)
    }

    /**
     * An exercise's series as one line, e.g. "3 × 12 · 20 kg": how many, then the first one's
     * repetitions and load in the region's units.
     */
    fun w(item: WorkoutExerciseItem, settings: RegionalConfigurationDataSettings): String =
        item.series.firstOrNull()?.let { "${item.series.size} × ${serieValues(it, settings)}" }.orEmpty()

    /** The unit shown after an intensity value; empty when the intensity is unknown. */
    fun y(intensity: WorkoutIntensityType?, settings: RegionalConfigurationDataSettings): String =
        when (intensity) {
            WorkoutIntensityType.WEIGHT -> settings.kilogramsText
            WorkoutIntensityType.PERCENTAGE -> "%"
            null -> ""
        }
}
