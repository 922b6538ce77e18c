/*
 * Fetches the member's VO2 and other health test results through HealthTestApi. Each call is
 * awaited, and the answer is wrapped in Resource.Success, or any thrown exception in
 * Resource.Error.
 */
package adapters

import android.content.Context
import androidx.annotation.StringRes
import api.HealthTestApi
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.healthtest.HealthTestItem
import com.zalnerix.common.entities.api.healthtest.vo2test.V02TestData
import data.Resource
import utils.getResourceString

/** The member's health test results; any failure, a non-2xx answer included, is an Error. */
class HealthTestRepository(private val context: Context, private val api: HealthTestApi) {

    /**
     * Plain concatenation with no separator added, so either the base string or the endpoint
     * string must supply the slash between them.
     */
    private fun url(@StringRes endpoint: Int) = context.getResourceString(R.string.url_base_members) + context.getString(endpoint)

    suspend fun getVo2(): Resource<V02TestData> = try {
        Resource.Success(api.getVo2(url(R.string.endpoint_health_test_vo2)).await())
    } catch (e: Exception) {
        Resource.Error(null, e)
    }

    /** The rows of the test at [endpoint]; a [type] keeps only that type's. */
    suspend fun getResults(@StringRes endpoint: Int, type: String? = null): Resource<List<HealthTestItem>> = try {
        // A null type is handed on as it is, and Retrofit then sends no type query at all.
        Resource.Success(api.getResults(url(endpoint), type).await())
    } catch (e: Exception) {
        Resource.Error(null, e)
    }
}
