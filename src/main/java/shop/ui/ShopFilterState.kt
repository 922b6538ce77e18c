/*
 * Plain mutable fields; nothing here tells anyone when one changes.
 */
package shop.ui

import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto
import com.zalnerix.common.entities.uimodel.shop.ModeShopAdapterTypeEnum
import ordering.OrderType

/**
 * What the shop list shows: the category, its order, the filters chosen in it (each with its
 * label) and the search. One object is shared by the screen, the adapter and its header.
 */
class ShopFilterState {
    var selectedCategory: ShopCategoryItemDto? = null
    var orderType: OrderType? = null
    /**
     * LinkedHashMap keeps filters in the order they were added, each mapped to its label.
     */
    var filters: LinkedHashMap<ShopCategoryItemDto, String>? = null
    var filterLabels: ArrayList<String>? = null
    val searchState = SearchState()

    class SearchState {
        var text: String? = null
        // Starts in category mode until a non-blank search switches it.
        var mode = ModeShopAdapterTypeEnum.CATEGORIES
    }
}
