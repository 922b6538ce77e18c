/*
 * Single callback that receives the Product that was clicked.
 */
package listeners

import com.zalnerix.common.entities.api.shop.Product

interface ProductListener {
    fun onProductClick(product: Product)
}
