/*
 * Loads the member's weight history into WeightHistoryViewModel and fills its list and chart
 * state. load marks loading and fetches on the IO dispatcher; on error it resets the weights state
 * and ends loading. On success it stores the entries newest first, builds nine per-metric series
 * from them off the main thread, then calls selectPosition. State writes happen on the caller's
 * context, outside the IO blocks.
 */
package weighthistory

import com.zalnerix.common.entities.uimodel.health.weight.ActivityLevel
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataDetailsType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import data.Resource as ApiResult

class WeightHistoryLoader(
    private val viewModel: WeightHistoryViewModel,
    private val selectedIndex: Int?
) {
    suspend fun load() {
        viewModel.loadState.value = WeightHistoryViewModel.LoadState(isLoading = true)
        // The fetch runs on Dispatchers.IO and load suspends until it returns.
        when (val apiResult = withContext(Dispatchers.IO) {
            viewModel.weightHistoryRepository.fetchWeightHistory()
        }) {
            is ApiResult.Error -> {
                // On error, weights and chartData are left as they were; only the weights state is
                // reset to nulls.
                viewModel.weightsState.value = WeightHistoryViewModel.WeightsState(null, null)
                viewModel.loadState.value = WeightHistoryViewModel.LoadState(isLoading = false)
            }

            is ApiResult.Success -> {
                // Sorting descending by dateScaleUTC puts the newest first: timestamps 10, 30, 20
                // become 30, 20, 10, so index 0 is the entry at 30.
                viewModel.weights = ArrayList(apiResult.data.history.sortedByDescending { it.dateScaleUTC })
                // Each series is built from viewModel.weights in that order, so element i of every
                // series belongs to weights[i]; chartData is assigned only once all nine lists are
                // complete.
                viewModel.chartData = withContext(Dispatchers.IO) {
                    val weight = ArrayList<WeightDetail>()
                    val bodyFat = ArrayList<WeightDetail>()
                    val muscleMass = ArrayList<WeightDetail>()
                    val imc = ArrayList<WeightDetail>()
                    val visceralFat = ArrayList<WeightDetail>()
                    val basalMetabolism = ArrayList<WeightDetail>()
                    val dailyCalories = ArrayList<WeightDetail>()
                    val bone = ArrayList<WeightDetail>()
                    val water = ArrayList<WeightDetail>()
                    // regionalSettings() and the member's activity level are read again for every
                    // call, on the IO thread; an empty history leaves all nine lists empty.
                    viewModel.weights.forEach {
                        // Appends what buildDetail returns for this entry and metric; the same
                        // pattern repeats for each of the nine types.
                        weight += viewModel.buildDetail(
                            it,
                            WeightDataDetailsType.WEIGHT,
                            viewModel.regionalSettings(),
                            ActivityLevel.getType(viewModel.member.userDetails().activityLevel)
                        )
                        bodyFat += viewModel.buildDetail(
                            it,
                            WeightDataDetailsType.BODY_FAT,
                            viewModel.regionalSettings(),
                            ActivityLevel.getType(viewModel.member.userDetails().activityLevel)
                        )
                        muscleMass += viewModel.buildDetail(
                            it,
                            WeightDataDetailsType.MUSCLE_MASS,
                            viewModel.regionalSettings(),
                            ActivityLevel.getType(viewModel.member.userDetails().activityLevel)
                        )
                        imc += viewModel.buildDetail(
                            it,
                            WeightDataDetailsType.IMC,
                            viewModel.regionalSettings(),
                            ActivityLevel.getType(viewModel.member.userDetails().activityLevel)
                        )
                        visceralFat += viewModel.buildDetail(
                            it,
                            WeightDataDetailsType.VISCERAL_FAT,
                            viewModel.regionalSettings(),
                            ActivityLevel.getType(viewModel.member.userDetails().activityLevel)
                        )
                        basalMetabolism += viewModel.buildDetail(
                            it,
                            WeightDataDetailsType.BASAL_METABOLISM,
                            viewModel.regionalSettings(),
                            ActivityLevel.getType(viewModel.member.userDetails().activityLevel)
                        )
                        dailyCalories += viewModel.buildDetail(
                            it,
                            WeightDataDetailsType.DIARY_CALORIES,
                            viewModel.regionalSettings(),
                            ActivityLevel.getType(viewModel.member.userDetails().activityLevel)
                        )
                        bone += viewModel.buildDetail(
                            it,
                            WeightDataDetailsType.BONE_MASS,
                            viewModel.regionalSettings(),
                            ActivityLevel.getType(viewModel.member.userDetails().activityLevel)
                        )
                        water += viewModel.buildDetail(
                            it,
                            WeightDataDetailsType.PORCENTAGE_WATER,
                            viewModel.regionalSettings(),
                            ActivityLevel.getType(viewModel.member.userDetails().activityLevel)
                        )
                    }
                    // Keyed by the same WeightDataDetailsType used to build each list, so a lookup
                    // by type returns that metric's series.
                    mapOf(
                        WeightDataDetailsType.WEIGHT to weight,
                        WeightDataDetailsType.BODY_FAT to bodyFat,
                        WeightDataDetailsType.MUSCLE_MASS to muscleMass,
                        WeightDataDetailsType.IMC to imc,
                        WeightDataDetailsType.VISCERAL_FAT to visceralFat,
                        WeightDataDetailsType.BASAL_METABOLISM to basalMetabolism,
                        WeightDataDetailsType.DIARY_CALORIES to dailyCalories,
                        WeightDataDetailsType.BONE_MASS to bone,
                        WeightDataDetailsType.PORCENTAGE_WATER to water,
                    )
                }
                // Called even when the history is empty, with position 0 unless a selectedIndex
                // was given.
                viewModel.selectPosition(selectedIndex ?: 0)
            }
        }
    }
}
