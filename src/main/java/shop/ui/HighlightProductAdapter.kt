/*
 * Fills a horizontal strip of highlighted products from one ShopHighlightsProducts, one row per
 * entry in productsHighlights. Each bind sets the name, short description and an image loaded by
 * Glide with all disk caching. It then writes the price in the given currency as the amount
 * followed directly by the symbol, and shows a struck-through old price only when that price is
 * above zero. Clicking a row passes its product to the listener.
 */
package shop.ui

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zalnerix.common.entities.api.Currency
import com.zalnerix.common.entities.api.shop.ShopHighlightsProducts
import listeners.ProductListener
import shopbinding.HighlightProductItemBinding

class HighlightProductAdapter(
    private val highlightsProducts: ShopHighlightsProducts,
    listener: ShopCallback,
    private val currency: Currency
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The ShopCallback is kept only as a ProductListener, and onProductClick is the only method
     * called on it.
     */
    private val listener: ProductListener = listener

    override fun getItemCount() = highlightsProducts.productsHighlights.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder builds nothing but HighlightProductViewHolder.
        val highlightProductViewHolder = holder as HighlightProductViewHolder

        val product = highlightsProducts.productsHighlights[position]

        with(highlightProductViewHolder.binding) {
            name.text = product.name
            description.text = product.descriptionShort
            val url = product.urlDefaultImage?.url
            Glide.with(ivShopHighlightProduct)
                .load(url)
                .error(Glide.with(ivShopHighlightProduct).load(null as String?))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivShopHighlightProduct)

            // With no priceProduct, both price views are cleared, so a reused holder shows no old
            // price.
            product.priceProduct?.let { priceProduct ->
                if (priceProduct.priceBeforeDiscount > 0.0) {
                    // The strike-through flag is or-ed into the paint's existing flags, keeping
                    // the others; e.g. a before price of 25.0 and a price of 19.99 show both, with
                    // the first crossed out.
                    priceBeforeDiscount.paint.flags = priceBeforeDiscount.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                    priceBeforeDiscount.text = String.format(
                        "%s%s",
                        priceProduct.priceBeforeDiscount.roundedHalfUp(2),
                        highlightProductViewHolder.currency.symbol
                    )
                    priceBeforeDiscount.isVisible = true
                    price.text = String.format(
                        "%s%s",
                        priceProduct.price.roundedHalfUp(2),
                        highlightProductViewHolder.currency.symbol
                    )
                } else {
                    // A before-discount price of 0.0 or below counts as no discount, so only the
                    // current price is written and the old-price view is hidden.
                    price.text = String.format(
                        "%s%s",
                        priceProduct.price.roundedHalfUp(2),
                        highlightProductViewHolder.currency.symbol
                    )
                    priceBeforeDiscount.isGone = true
                }
            } ?: run {
                price.text = null
                priceBeforeDiscount.isGone = true
            }
        }

        // The listener is set again on every bind, so a reused row reports the product it shows
        // now, not an earlier one.
        holder.itemView.setOnClickListener {
            listener.onProductClick(product)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        HighlightProductViewHolder(
            HighlightProductItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), currency
        )
}
