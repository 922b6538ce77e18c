/*
 * Switches the shop list between browsing a category's products and showing search results.
 */
package com.zalnerix.common.entities.uimodel.shop

/** What the shop list shows: a category's products, or the results of a search. */
enum class ModeShopAdapterTypeEnum {
    CATEGORIES,
    SEARCH
}
