/*
 * A full-screen dialog fragment that pages through a product's images with ViewPager2 and
 * ProductImageAdapter.
 */
package shop.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.shop.Product
import com.zalnerix.common.entities.api.shop.UrlImage

/** A product's pictures, one page each; back closes it. */
class ProductGalleryFragment : DialogFragment() {

    /**
     * Set by show before the dialog is shown; onCreateView hands this list to the adapter.
     */
    var images = ArrayList<UrlImage>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied in onCreate, before the dialog is built, so the theme takes effect.
        setStyle(STYLE_NORMAL, R.style.Theme_MyApp)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ViewPager2(inflater.context).apply { adapter = ProductImageAdapter(images) }

    companion object {
        fun show(product: Product, fragmentManager: FragmentManager) {
            val gallery = ProductGalleryFragment()
            // A product with null images opens an empty pager instead of failing.
            gallery.images = product.images ?: ArrayList()
            gallery.show(fragmentManager, null)
        }
    }
}
