package shop.ui

import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto

interface ShopCategoryListener {
    fun onCategoryClicked(category: ShopCategoryItemDto)
    /**
     * First is the chosen category and second its name.
     */
    fun onFiltersApplied(selectedFilters: Pair<ShopCategoryItemDto, String>)
}
