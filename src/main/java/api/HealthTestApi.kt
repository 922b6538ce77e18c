/*
 * Retrofit endpoints that read VO2 results, generic test results and the weight history, and that
 * save a weighing sent as a JSON WeightRecord.
 */
package api

import com.zalnerix.common.entities.api.healthtest.HealthTestItem
import com.zalnerix.common.entities.api.healthtest.WeightHistory
import com.zalnerix.common.entities.api.healthtest.WeightUnitData
import com.zalnerix.common.entities.api.healthtest.vo2test.V02TestData
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import weighthistory.WeightRecord

/** The signed-in member's health tests and weighings; each Deferred fails on a non-2xx answer. */
interface HealthTestApi {
    @GET
    fun getVo2(@Url url: String): Deferred<V02TestData>

    /** A test's result rows; a [type] keeps only that type's (strength). */
    @GET
    fun getResults(@Url url: String, @Query("type") type: String?): Deferred<List<HealthTestItem>>

    /**
     * Answers the whole weighing history as one object.
     */
    @GET
    fun getWeightHistory(@Url url: String): Deferred<WeightHistory>

    /** Answers the weighing as the server stored it. */
    @POST
    fun saveWeight(@Url url: String, @Body record: WeightRecord): Deferred<WeightUnitData>
}
