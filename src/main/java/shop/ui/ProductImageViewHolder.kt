/*
 * Keeps an image page's binding and the URL last loaded into it, which is null until the first
 * bind.
 */
package shop.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemProductImageBinding

class ProductImageViewHolder(val binding: ItemProductImageBinding) : RecyclerView.ViewHolder(binding.root) {
    var boundUrl: String? = null
}
