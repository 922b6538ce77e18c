/*
 * Binds one RecyclerView row that shows two shop products side by side and routes taps on either
 * half to a ProductClickListener. The left half is always filled from the pair's first product.
 * The right half is filled from the second product, or hidden when it is null. Each price is
 * rounded to two decimals and followed directly by the symbol of the currency given at
 * construction.
 */
package ui.shop.product

import android.graphics.Paint
import android.view.View

import shop.ui.roundedHalfUp
import shop.ui.loadImageInto
import androidx.recyclerview.widget.RecyclerView

import com.zalnerix.common.entities.api.Currency
import com.zalnerix.common.entities.api.shop.Product

import databinding.ItemProductPairBinding

import shop.ProductClickListener

class ProductViewHolder(
    private val binding: ItemProductPairBinding,
    private val listener: ProductClickListener,
    private val currency: Currency
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Called each time the row is bound. For example, a pair (A, null) fills the left half from A
     * and hides the right half.
     */
    fun bind(products: Pair<Product, Product?>) {
        val product = products.first
        val imageUrlLeft = product.urlDefaultImage?.url
        val leftShopping = binding.productLeft
        imageUrlLeft.loadImageInto(leftShopping.ivShopProductImage, null)
        leftShopping.tvShopProductName.text = product.name
        // With no priceProduct, the price views are cleared, since holders are reused and would
        // keep a previously bound item's price.
        product.priceProduct?.let { price ->
            val currencySymbol = currency.symbol

            //Set start price and price with discount if exists
            if (price.priceBeforeDiscount > 0) {
                // Strike-through is added to the paint's other flags, such as anti-aliasing.
                leftShopping.tvShopProductPriceBeforeDiscount.paint.flags =
                    leftShopping.tvShopProductPriceBeforeDiscount.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                // The amount comes first and the symbol follows with no space, so a rounded 12.50
                // with symbol € reads 12.50€.
                leftShopping.tvShopProductPriceBeforeDiscount.text = String
                    .format("%s%s", price.priceBeforeDiscount.roundedHalfUp(scale = 2), currencySymbol)
                // The old-price view is shown again because a reused holder may have hidden it for
                // an earlier product without a discount.
                leftShopping.tvShopProductPriceBeforeDiscount.visibility = View.VISIBLE
                leftShopping.tvShopProductPrice.text =
                    String.format("%s%s", price.price.roundedHalfUp(scale = 2), currencySymbol)
            } else {
                leftShopping.tvShopProductPrice.text =
                    String.format("%s%s", price.price.roundedHalfUp(scale = 2), currencySymbol)
                // With priceBeforeDiscount zero or negative, only the current price shows, and the
                // old-price view is hidden rather than cleared.
                leftShopping.tvShopProductPriceBeforeDiscount.visibility = View.GONE
            }
        } ?: run {
            leftShopping.tvShopProductPrice.text = null
            leftShopping.tvShopProductPriceBeforeDiscount.visibility = View.GONE
        }

        leftShopping.root.setOnClickListener { listener.onProductSelected(product) }
        // A null second product skips this block, and the run block below hides the right half
        // instead.
        products.second?.let { productRight ->
            val imageUrlRight = productRight.urlDefaultImage?.url
            val rightShopping = binding.productRight
            imageUrlRight.loadImageInto(rightShopping.ivShopProductImage, null)
            rightShopping.tvShopProductName.text = productRight.name

            //binding right item price
            productRight.priceProduct?.let { priceProduct ->
                val currencySymbol = currency.symbol

                //Set start price and price with discount if exists
                if (priceProduct.priceBeforeDiscount > 0) {
                    // Same strike-through as the left half, added on top of the paint's existing
                    // flags.
                    rightShopping.tvShopProductPriceBeforeDiscount.paint.flags =
                        rightShopping.tvShopProductPriceBeforeDiscount.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                    rightShopping.tvShopProductPriceBeforeDiscount.text = String
                        .format(
                            "%s%s",
                            priceProduct.priceBeforeDiscount.roundedHalfUp(scale = 2),
                            currencySymbol
                        )
                    rightShopping.tvShopProductPriceBeforeDiscount.visibility = View.VISIBLE
                    rightShopping.tvShopProductPrice.text =
                        String.format("%s%s", priceProduct.price.roundedHalfUp(scale = 2), currencySymbol)
                } else {
                    rightShopping.tvShopProductPrice.text =
                        String.format("%s%s", priceProduct.price.roundedHalfUp(scale = 2), currencySymbol)
                    rightShopping.tvShopProductPriceBeforeDiscount.visibility = View.GONE
                }
            } ?: run {
                rightShopping.tvShopProductPrice.text = null
                rightShopping.tvShopProductPriceBeforeDiscount.visibility = View.GONE
            }

            rightShopping.root.setOnClickListener { listener.onProductSelected(productRight) }
            // Made visible here because a reused holder may have hidden it while bound to an
            // earlier pair with no second product.
            rightShopping.root.visibility = View.VISIBLE
        } ?: run {
            val rightShopping = binding.productRight
            // Only visibility changes here, so texts and the click listener left from an earlier
            // bind stay set but unseen.
            rightShopping.root.visibility = View.GONE
        }
    }

    companion object {
        /**
         * View type value paired with this holder. As a plain val rather than const, it is read
         * through the companion.
         */
        val ITEM_VIEW_TYPE = 0
    }
}
