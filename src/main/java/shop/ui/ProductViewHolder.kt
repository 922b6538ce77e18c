/*
 * Pairs a product row's binding with the listener that its click handler calls.
 */
package shop.ui

import androidx.recyclerview.widget.RecyclerView
import listeners.ProductListener
import shopbinding.ProductItemBinding

class ProductViewHolder(val binding: ProductItemBinding, val listener: ProductListener) : RecyclerView.ViewHolder(binding.root)
