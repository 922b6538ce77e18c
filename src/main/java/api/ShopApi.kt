/*
 * Retrofit calls for shop categories, highlighted products, and product lists that are paged,
 * searched, filtered and ordered.
 */
package api

import com.zalnerix.common.entities.api.shop.Product
import com.zalnerix.common.entities.api.shop.ShopHighlightsProducts
import com.zalnerix.common.entities.api.shop.categories.ShopCategoriesDto
import kotlinx.coroutines.Deferred
import ordering.OrderType
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/** The shop's catalogue; each Deferred fails on any non-2xx answer. A null query is not sent. */
interface ShopApi {
    @GET
    fun getCategories(@Url url: String): Deferred<ShopCategoriesDto>

    @GET
    fun getHighlights(@Url url: String): Deferred<ShopHighlightsProducts>

    /** Page [page] (from 0) of [size] products; [filters] are filter ids separated by commas. */
    @GET
    fun getProducts(
        @Url url: String,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("search") search: String?,
        @Query("filters") filters: String?,
        @Query("order") order: OrderType?
    ): Deferred<List<Product>>
}
