/*
 * Models the shop's category tree; each item's children use the same type, so nesting can go
 * deeper.
 */
package com.zalnerix.common.entities.api.shop.categories

data class ShopCategoriesDto(val categories: List<ShopCategoryItemDto>)

/** A category of the shop; its [children] are the filters offered inside it. */
data class ShopCategoryItemDto(val id: String, val name: String?, val children: List<ShopCategoryItemDto>?)
