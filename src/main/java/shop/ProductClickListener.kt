/*
 * A single callback for a product chosen in the shop.
 */
package shop

import com.zalnerix.common.entities.api.shop.Product

interface ProductClickListener {
    fun onProductSelected(product: Product)
}
