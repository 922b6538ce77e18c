package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.n1_2
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutIntensityType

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
        value = n1_2.z(value, intensity, settings),
        label = label,
        suffix = n1_2.y(intensity, settings)
    )
}
