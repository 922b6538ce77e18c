/*
 * Shows a product's images one URL per page, each in a zoomable PhotoView loaded by Glide with
 * fitCenter and all disk caching. Each holder remembers the URL it last loaded, so rebinding it to
 * the same image starts no new request. Holders are built by inflating the layout and looking up
 * the PhotoView by id by hand.
 */
package shop.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.ItemProductImageBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.github.chrisbanes.photoview.PhotoView
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.shop.UrlImage

class ProductImageAdapter(private val images: ArrayList<UrlImage>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return images.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ProductImageViewHolder
        val url = images[position].url
        // Skip reloading when the holder already shows this image
        if (viewHolder.boundUrl != url) {
            val photoView = viewHolder.binding.ivShopImageProduct
            Glide.with(photoView)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .fitCenter()
                .into(photoView)
            // The URL is recorded after the request starts, so a holder recycled to a position
            // with a different URL loads again.
            viewHolder.boundUrl = url
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_image_product, parent, false)
        // If the inflated layout has no view with this id, creating the holder fails with a
        // NullPointerException whose message names the resource.
        val photoView = ViewBindings.findChildViewById<View>(view, R.id.iv_shop_image_product) as PhotoView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.iv_shop_image_product)
            )
        // The root view is cast to FrameLayout, so the layout's root must be one.
        val binding = ItemProductImageBinding(3, photoView, view as FrameLayout)
        return ProductImageViewHolder(binding)
    }

}
