/*
 * Hosts the shop list and answers its callbacks. Once categories arrive, a ShopAdapter is built
 * around the view model's shared filter state, and paged products are fed into it. Highlight
 * changes refresh only the header row. Sort, filter and search changes trigger a reload, and a
 * category change also fetches highlights; tapping a product opens its gallery.
 */
package shop.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnerix.common.entities.api.shop.Product
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The Shop tab: one list, the header with the category's tools, then its products in pairs. */
class ShopFragment : Fragment(), ShopCallback {

    private val viewModel: ShopViewModel by viewModel()
    private var adapter: ShopAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(context) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 16 dp in pixels: at density 2.75 that is 44 px, used for both header paddings.
        val padding = (HEADER_PADDING_DP * resources.displayMetrics.density).toInt()
        viewModel.categories.observe(viewLifecycleOwner) { categories ->
            val adapter = ShopAdapter(
                this, childFragmentManager, viewModel.filterState, categories, viewModel.currency, padding, padding
            )
            // Copies any highlights already loaded, because the highlights observer only writes to
            // an adapter that exists.
            adapter.selectedHighlights = viewModel.highlights.value
            this.adapter = adapter
            (view as RecyclerView).adapter = adapter
            // collectLatest restarts submitData for each new pager, and the collection ends with
            // the view's lifecycle.
            viewLifecycleOwner.lifecycleScope.launch { viewModel.products.collectLatest(adapter::submitData) }
        }
        viewModel.highlights.observe(viewLifecycleOwner) { highlights ->
            adapter?.apply {
                selectedHighlights = highlights
                // Position 0 is the header, so only that row rebinds.
                notifyItemChanged(0)
            }
        }
    }

    override fun onSortChanged() = viewModel.reload()

    override fun onFiltersUpdated() = viewModel.reload()

    override fun onCategorySelected() = viewModel.selectCategory()

    override fun onSearch() = viewModel.reload()

    override fun onProductClick(product: Product) = onProductSelected(product)

    override fun onProductSelected(product: Product) = ProductGalleryFragment.show(product, childFragmentManager)

    private companion object {
        const val HEADER_PADDING_DP = 16
    }
}
