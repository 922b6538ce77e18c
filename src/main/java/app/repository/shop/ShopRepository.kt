/*
 * Each call joins the members base URL with a shop endpoint, awaits the API's deferred answer and
 * wraps it in a Resource. getProducts pages through one category and sends either the search text
 * or the filter ids, never both.
 */
package app.repository.shop

import android.content.Context
import api.ShopApi
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.shop.Product
import com.zalnerix.common.entities.api.shop.ShopHighlightsProducts
import com.zalnerix.common.entities.api.shop.categories.ShopCategoriesDto
import com.zalnerix.common.entities.uimodel.shop.ModeShopAdapterTypeEnum
import data.Resource
import shop.ui.ShopFilterState
import utils.getResourceString

/** The shop's catalogue from the members server. Any exception becomes an Error with null data. */
class ShopRepository(
    private val context: Context,
    private val shopApi: ShopApi,
) {
    /**
     * Read again on every access, as a getter.
     */
    private val baseUrl get() = context.getResourceString(R.string.url_base_members)

    suspend fun getCategories(): Resource<ShopCategoriesDto> = try {
        Resource.Success(shopApi.getCategories(baseUrl + context.getString(R.string.endpoint_shop_categories)).await())
    } catch (e: Exception) {
        Resource.Error(null, e)
    }

    /**
     * The category id is formatted into the highlights endpoint.
     */
    suspend fun getHighlights(categoryId: String): Resource<ShopHighlightsProducts> = try {
        Resource.Success(
            shopApi.getHighlights(baseUrl + context.getString(R.string.endpoint_shop_highlights, categoryId)).await()
        )
    } catch (e: Exception) {
        Resource.Error(null, e)
    }

    /**
     * One page of the selected category's products as [state] asks: the typed text in search
     * mode, else the chosen filters; in its order either way.
     */
    suspend fun getProducts(state: ShopFilterState, page: Int, size: Int): Resource<List<Product>> = try {
        // In search mode the text is sent and filters go as null; otherwise the text is null and
        // the filter keys' ids are joined by commas, so ids "3" and "7" give "3,7", an empty
        // filter map gives "" and no filters give null.
        val search = state.searchState.mode == ModeShopAdapterTypeEnum.SEARCH
        Resource.Success(
            shopApi.getProducts(
                baseUrl + context.getString(R.string.endpoint_shop_products, state.selectedCategory?.id),
                page,
                size,
                state.searchState.text.takeIf { search },
                state.filters?.keys?.joinToString(",") { it.id }.takeUnless { search },
                state.orderType
            ).await()
        )
    } catch (e: Exception) {
        Resource.Error(null, e)
    }
}
