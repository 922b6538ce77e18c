/*
 * Models shop products as the members server sends them. Every field but id is nullable, so
 * screens must handle a missing name, image or price.
 */
package com.zalnerix.common.entities.api.shop

/** A product of the shop, as the members server sends it; [images] are its gallery. */
data class Product(
    val id: String,
    val name: String?,
    val descriptionShort: String?,
    val urlDefaultImage: UrlImage?,
    val priceProduct: PriceProduct?,
    val images: ArrayList<UrlImage>?
)

/** A [priceBeforeDiscount] of 0 means the product is not discounted. */
data class PriceProduct(val price: Double, val priceBeforeDiscount: Double)

/**
 * url may be null even when the UrlImage itself is present.
 */
data class UrlImage(val url: String?)

/** The highlighted products of one category. */
data class ShopHighlightsProducts(val productsHighlights: List<Product>)
