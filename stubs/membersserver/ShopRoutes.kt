package membersserver

import com.google.gson.Gson
import com.zalnerix.common.entities.api.shop.Product
import com.zalnerix.common.entities.api.shop.ShopHighlightsProducts
import com.zalnerix.common.entities.api.shop.categories.ShopCategoriesDto
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto
import okhttp3.HttpUrl
import okhttp3.mockwebserver.MockResponse

/**
 * The members server's shop, from a catalogue held in memory that tests seed ([putCategory],
 * [putProduct]); the products' pictures are not served.
 *
 * - `GET /shop/categories`: the categories;
 * - `GET /shop/categories/{id}/highlights`: the category's highlighted products;
 * - `GET /shop/categories/{id}/products?page&size[&search][&filters][&order]`: one page (from 0)
 *   of its products whose name holds `search` (any case) and that belong to any of `filters` (ids
 *   separated by commas), by ascending price unless `order` is DESCENDING_PRICE, ORDER_AZ or
 *   ORDER_ZA.
 *
 * An unknown category is a 404; an unknown order, a 400.
 */
class ShopRoutes {

    private class Entry(val product: Product, val categoryIds: Set<String>, val highlighted: Boolean)

    private val gson = Gson()
    private val categories = mutableListOf<ShopCategoryItemDto>()
    private val entries = mutableListOf<Entry>()

    /** Adds a category; its children are the filters its products may belong to. */
    @Synchronized fun putCategory(category: ShopCategoryItemDto) {
        categories += category
    }

    /** Adds [product] to the category [categoryId] and to the filters [filterIds]. */
    @Synchronized fun putProduct(categoryId: String, product: Product, filterIds: Set<String> = emptySet(), highlighted: Boolean = false) {
        entries += Entry(product, filterIds + categoryId, highlighted)
    }

    /** The answer to a shop request, or null when [url] is not one. */
    @Synchronized fun answer(method: String, url: HttpUrl): MockResponse? {
        val segments = url.pathSegments
        if (method != "GET" || segments.firstOrNull() != "shop" || segments.getOrNull(1) != "categories") return null
        if (segments.size == 2) return ok(ShopCategoriesDto(categories))
        val categoryId = segments[2]
        if (segments.size != 4 || categories.none { it.id == categoryId }) return MockResponse().setResponseCode(404)
        val inCategory = entries.filter { categoryId in it.categoryIds }
        return when (segments[3]) {
            "highlights" -> ok(ShopHighlightsProducts(inCategory.filter { it.highlighted }.map { it.product }))
            "products" -> products(inCategory, url)
            else -> MockResponse().setResponseCode(404)
        }
    }

    private fun products(inCategory: List<Entry>, url: HttpUrl): MockResponse {
        val search = url.queryParameter("search")
        val filters = url.queryParameter("filters")?.split(",")
        val found = inCategory.filter { entry ->
            (search == null || entry.product.name.orEmpty().contains(search, ignoreCase = true)) &&
                (filters == null || filters.any { it in entry.categoryIds })
        }.map { it.product }
        val sorted = when (url.queryParameter("order")) {
            null, "ASCENDING_PRICE" -> found.sortedBy { it.priceProduct?.price }
            "DESCENDING_PRICE" -> found.sortedByDescending { it.priceProduct?.price }
            "ORDER_AZ" -> found.sortedBy { it.name }
            "ORDER_ZA" -> found.sortedByDescending { it.name }
            else -> return MockResponse().setResponseCode(400)
        }
        val page = url.queryParameter("page")?.toIntOrNull() ?: 0
        val size = url.queryParameter("size")?.toIntOrNull() ?: sorted.size
        return ok(sorted.drop(page * size).take(size))
    }

    private fun ok(body: Any) = MockResponse().setResponseCode(200).setBody(gson.toJson(body))
}
