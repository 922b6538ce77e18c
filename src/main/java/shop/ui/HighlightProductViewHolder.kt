/*
 * Holds a highlight row's view binding and the currency used to print its prices.
 */
package shop.ui

import androidx.recyclerview.widget.RecyclerView
import com.zalnerix.common.entities.api.Currency
import shopbinding.HighlightProductItemBinding

class HighlightProductViewHolder(
    val binding: HighlightProductItemBinding,
    val currency: Currency
) : RecyclerView.ViewHolder(binding.root)
