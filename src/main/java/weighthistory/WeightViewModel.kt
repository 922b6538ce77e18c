/*
 * Saves one hand-entered weighing through WeightRepository, tells the screen when the attempt has
 * ended, and reports from the regional settings whether to show imperial units.
 */
package weighthistory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalnerix.local.settings.SettingsManager
import kotlinx.coroutines.launch

/**
 * State of the manual weight entry. The screen converts every value to kilograms and centimetres
 * before it gets here, so nothing is converted again.
 */
class WeightViewModel(
    val settingsManager: SettingsManager,
    private val weightRepository: WeightRepository
) : ViewModel() {

    /**
     * Has no initial value, so an observer receives nothing until the first save ends.
     */
    private val _saveResult = MutableLiveData<Unit>()

    /** Emits once each save has ended, saved or not; the screen then leaves. */
    val saveResult: LiveData<Unit> = _saveResult

    /** Heights and weights follow the length unit: anything but "cm" is feet, inches and pounds. */
    fun isImperialSystem(): Boolean = settingsManager.getRegionalSettings().centimetersText != "cm"

    /**
     * [date] is "yyyy-MM-dd". A height above 0 also becomes the member's height, so the next entry
     * starts from it; an empty (0) height leaves the stored one as it was.
     */
    fun saveWeight(
        weight: Double,
        imc: Double,
        percentageGrease: Double,
        muscleMass: Double,
        height: Int,
        date: String
    ) {
        if (height > 0) {
            // Stored before the request starts, so the height is kept even if the save fails.
            settingsManager.saveUserHeight(height.toDouble())
        }
        viewModelScope.launch {
            weightRepository.saveWeight(WeightRecord(date, weight, imc, percentageGrease, muscleMass, height))
            // Set back on the main thread after the call returns.
            _saveResult.value = Unit
        }
    }
}
