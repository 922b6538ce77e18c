/*
 * Inflates fragment_shop_nav, wraps it in ShopBinding and wires it in onViewCreated. The
 * go-to-shop button goes to ClickHandler 10, and the product list gets a new adapter every time
 * viewModel.highlights emits. This fragment is that adapter's ProductListener, so a product tap
 * opens its gallery. The view model comes from Koin and is scoped to this fragment's
 * ViewModelStore, so it survives configuration changes.
 */
package ij

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ShopBinding
import app.ui.clicks.ClickHandler
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.shop.Product
import listeners.ProductListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import shop.ui.ProductAdapter
import shop.ui.ProductGalleryFragment
import shop.ui.ShopViewModel

/**
 * The home tab that leads to the shop: the first category's highlights, each opening its gallery,
 * and a button that opens the Shop tab.
 */
class ShopNavFragment : Fragment(), ProductListener {

    lateinit var binding: ShopBinding
    private val viewModel: ShopViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This inflates into container without attaching, as onCreateView must return a view that
        // is not yet added.
        binding = ShopBinding(inflater.inflate(R.layout.fragment_shop_nav, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireViewById throws IllegalArgumentException when the id is absent, so a layout
        // without the button fails here, not on a later click.
        ViewCompat.requireViewById<View>(view, R.id.btn_shop_nav_go_to_shop).setOnClickListener(ClickHandler(10, this))
        val products = ViewCompat.requireViewById<RecyclerView>(view, R.id.rv_shop_nav_products)
        products.layoutManager = LinearLayoutManager(view.context)
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so
        // recreated views don't stack observers. A null value or null productsHighlights gives an
        // empty list, and each emission replaces the adapter with one over a fresh copy.
        viewModel.highlights.observe(viewLifecycleOwner) { highlights ->
            products.adapter = ProductAdapter(ArrayList(highlights?.productsHighlights.orEmpty()), this)
        }
    }

    /**
     * The gallery is shown through childFragmentManager, the manager owned by this fragment, not
     * by its activity.
     */
    override fun onProductClick(product: Product) = ProductGalleryFragment.show(product, childFragmentManager)
}
