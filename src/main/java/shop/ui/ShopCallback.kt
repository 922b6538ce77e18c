/*
 * Combines the two product listeners with the four shop state-change callbacks that ShopFragment
 * implements.
 */
package shop.ui

import listeners.ProductListener
import shop.ProductClickListener

/**
 * What the shop list reports to its screen: a product tapped (in the highlights or the pairs) and
 * each change of [ShopFilterState], after which the products are loaded again.
 */
interface ShopCallback : ProductListener, ProductClickListener {
    fun onSortChanged()
    fun onFiltersUpdated()
    fun onCategorySelected()
    fun onSearch()
}
