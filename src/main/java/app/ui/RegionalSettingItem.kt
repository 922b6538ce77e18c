/*
 * Shows one labeled field whose value and unit suffix are converted to the user's regional
 * settings before display.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.workout.ui.intensityInRegionUnits
import app.workout.ui.intensityUnit
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutIntensityType

/**
 * The label passes through untouched, and only the value and the suffix depend on intensity and
 * settings; the raw value string is not shown.
 */
@Composable
fun RegionalSettingItem(
    modifier: Modifier = Modifier,
    settings: RegionalConfigurationDataSettings,
    label: String,
    value: String,
    intensity: WorkoutIntensityType?,
) {
    // Both the displayed value and its suffix are derived from the same intensity and settings.
    // Intensity may be null.
    LabeledField(
        modifier = modifier,
        value = intensityInRegionUnits(value, intensity, settings),
        label = label,
        suffix = intensityUnit(intensity, settings)
    )
}
