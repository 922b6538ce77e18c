/*
 * Binds a flat list of products into rows that show the image, name, current price and previous
 * price. Images load through Glide with all disk caching, and a request with a null model is used
 * as the error request. Each holder gets the listener when it is created and passes its bound
 * product to it when the row is clicked.
 */
package shop.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.shop.Product
import listeners.ProductListener
import shopbinding.ProductItemBinding
import ij.ShopNavFragment

/**
 * The fragment is taken as the listener and stored as a ProductListener, and the given ArrayList
 * is held through a read-only List type.
 */
class ProductAdapter(products: ArrayList<Product>, listener: ShopNavFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val products: List<Product> = products
    private val listener: ProductListener = listener

    override fun getItemCount(): Int = products.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val productViewHolder = holder as ProductViewHolder
        val product = products[position]
        val url = product.urlDefaultImage?.url

        val image = productViewHolder.binding.ivShopProductImage
        Glide.with(image)
            .load(url)
            .error(Glide.with(image).load(null as String?))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(image)
        val price = product.priceProduct
        // Both prices are printed with plain toString, with no rounding and no currency symbol.
        productViewHolder.binding.price.text = price?.price.toString()
        productViewHolder.binding.priceBeforeDiscount.text = price?.priceBeforeDiscount.toString()
        productViewHolder.binding.name.text = product.name
        productViewHolder.binding.root.setOnClickListener { productViewHolder.listener.onProductClick(product) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The layout is inflated by resource id and then attached to its binding with bind, rather
        // than inflated through the binding class.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_product, parent, false)
        val productItemBinding = ProductItemBinding.bind(view)
        return ProductViewHolder(productItemBinding, listener)
    }

}
