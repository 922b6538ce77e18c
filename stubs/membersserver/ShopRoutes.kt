package membersserver

import com.google.gson.Gson
import com.zalnerix.common.entities.api.shop.PriceProduct
import com.zalnerix.common.entities.api.shop.Product
import com.zalnerix.common.entities.api.shop.ShopHighlightsProducts
import com.zalnerix.common.entities.api.shop.UrlImage
import com.zalnerix.common.entities.api.shop.categories.ShopCategoriesDto
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto
import okhttp3.HttpUrl
import okhttp3.mockwebserver.MockResponse

/**
 * The members server's shop, from a catalogue held in memory: two categories, "Nutrition" (24
 * products) and "Clothing" (5), whose children are the filters. Product n of a category costs
 * 5 + 2.5 (n - 1), every third one from the first is discounted by 5, and the first three are
 * highlighted. Each has two pictures, which this stand-in does not serve.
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
class ShopRoutes(private val baseUrl: String) {

    private class Entry(val product: Product, val categoryIds: Set<String>, val highlighted: Boolean)

    private val gson = Gson()
    private val categories = mutableListOf<ShopCategoryItemDto>()
    private val entries = mutableListOf<Entry>()

    init {
        addCategory("nutrition", "Nutrition", listOf("Protein", "Vitamins", "Snacks"), 24)
        addCategory("clothing", "Clothing", listOf("Shirts", "Shoes"), 5)
    }

    private fun addCategory(id: String, name: String, filters: List<String>, count: Int) {
        val children = filters.map { ShopCategoryItemDto("$id-${it.lowercase()}", it, null) }
        categories += ShopCategoryItemDto(id, name, children)
        repeat(count) { i ->
            val filter = children[i % children.size]
            val productId = "$id-${i + 1}"
            val price = 5 + 2.5 * i
            val images = ArrayList((1..2).map { UrlImage("${baseUrl}shop/images/$productId-$it.png") })
            val product = Product(
                productId, "${filter.name} ${i + 1}", "${filter.name} of the centre's shop", images[0],
                PriceProduct(price, if (i % 3 == 0) price + 5 else 0.0), images
            )
            entries += Entry(product, setOf(id, filter.id), i < 3)
        }
    }

    /** The answer to a shop request, or null when [url] is not one. */
    fun answer(method: String, url: HttpUrl): MockResponse? {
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
