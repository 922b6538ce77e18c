/*
 * Reads and saves the member's weighings through HealthTestApi at one members-server address,
 * wrapping each answer in Resource.
 */
package weighthistory

import android.content.Context
import api.HealthTestApi
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.healthtest.WeightHistory
import com.zalnerix.common.entities.api.healthtest.WeightUnitData
import data.Resource
import utils.getResourceString

/** One measurement registered by hand. Masses in kilograms, height in centimetres, 0 = not given. */
data class WeightRecord(
    val date: String,
    val weight: Double,
    val imc: Double,
    val percentageGrease: Double,
    val muscleMass: Double,
    val height: Int
)

/** The member's weighings on the members server; any failure is an Error. */
class WeightRepository(private val context: Context, private val api: HealthTestApi) {

    /**
     * A getter, so the address is rebuilt from the base and the weights endpoint strings on every
     * call; saving and reading use the same one.
     */
    private val url get() = context.getResourceString(R.string.url_base_members) + context.getString(R.string.endpoint_weights)

    suspend fun saveWeight(record: WeightRecord): Resource<WeightUnitData> = try {
        Resource.Success(api.saveWeight(url, record).await())
    } catch (e: Exception) {
        // The error carries no data, only the exception, so callers learn why but get nothing to
        // show.
        Resource.Error(null, e)
    }

    suspend fun fetchWeightHistory(): Resource<WeightHistory> = try {
        Resource.Success(api.getWeightHistory(url).await())
    } catch (e: Exception) {
        Resource.Error(null, e)
    }
}
