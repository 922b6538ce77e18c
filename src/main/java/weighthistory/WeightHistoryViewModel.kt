/*
 * Builds the weighing-history screen's state from the member's weighings. load hands this view
 * model and the tab to show to a WeightHistoryLoader run in viewModelScope, and selectPosition
 * republishes the same list with another tab. details turns one weighing into the mapper's detail
 * list under the regional settings and activity level. buildDetail picks one type from that list,
 * and chart turns a type's stored points into chart labels and floats.
 */
package weighthistory

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import chartdata.ChartLineData
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.healthtest.WeightUnitData
import com.zalnerix.common.entities.uimodel.health.weight.ActivityLevel
import com.zalnerix.common.entities.uimodel.health.weight.WeightData
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataDetailsType
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataMapper
import com.zalnerix.local.settings.SettingsManager
import formatting.DateFormatter
import kotlinx.coroutines.launch

/** One point of a measurement's chart: the weighing's date and the value as shown. */
data class WeightDetail(val date: String, val value: String)

/** The member whose weighings are shown. */
class Member(private val settingsManager: SettingsManager) {
    fun userDetails() = settingsManager.getUserData()
}

/**
 * The weighing history: [weights] newest first, one chart series per measurement in
 * [chartData], and the measurement tab shown, all published through [weightsState].
 */
class WeightHistoryViewModel(
    val weightHistoryRepository: WeightRepository,
    private val settingsManager: SettingsManager
) : ViewModel() {

    class LoadState(val isLoading: Boolean)

    /** [weights] is null when they could not be had; [selectedIndex] is the measurement tab. */
    class WeightsState(val weights: List<WeightUnitData>?, val selectedIndex: Int?)

    val loadState = MutableLiveData<LoadState>()
    val weightsState = MutableLiveData<WeightsState>()
    val member = Member(settingsManager)
    var weights = ArrayList<WeightUnitData>()
    var chartData: Map<WeightDataDetailsType, List<WeightDetail>> = emptyMap()

    fun regionalSettings(): RegionalConfigurationDataSettings = settingsManager.getRegionalSettings()

    /** The weighing's [type] as the weighing details show it. */
    fun buildDetail(
        weight: WeightUnitData,
        type: WeightDataDetailsType,
        regional: RegionalConfigurationDataSettings,
        activityLevel: ActivityLevel
    ) = WeightDetail(weight.dateScaleUTC, details(weight, regional, activityLevel).first { it.type == type }.value)

    fun details(weight: WeightUnitData, regional: RegionalConfigurationDataSettings, activityLevel: ActivityLevel) = with(weight) {
        // Inside with(weight), this.weight is the weighing's own value, since a bare weight would
        // name the parameter; all eight figures are passed as floats.
        val data = WeightData(
            this.weight.toFloat(), massFat.toFloat(), massMuscle.toFloat(), imc.toFloat(),
            adiposity.toFloat(), tmb.toFloat(), massBone.toFloat(), water.toFloat()
        )
        WeightDataMapper.getListWeightDetailsBascule(data, regional, activityLevel)
    }

    /** Shows the measurement at tab [position]; the load, if any, has ended. */
    fun selectPosition(position: Int) {
        // The same weights list goes out with the new index, so only the tab changes; loading is
        // also marked done, which clears any loading state.
        weightsState.value = WeightsState(weights, position)
        loadState.value = LoadState(isLoading = false)
    }

    fun load(selectedIndex: Int?) {
        viewModelScope.launch { WeightHistoryLoader(this@WeightHistoryViewModel, selectedIndex).load() }
    }

    /** The chart of [type], oldest weighing first; values are read back from how they are shown. */
    fun chart(context: Context, type: WeightDataDetailsType): ChartLineData {
        // A type with no points gives an empty chart; the stored order is reversed before
        // plotting.
        val points = chartData[type].orEmpty().reversed()
        return ChartLineData(
            points.map { DateFormatter.formatDate(context, it.date) },
            points.map { it.value.replace(',', '.').toFloatOrNull() ?: 0f }
        )
    }
}
