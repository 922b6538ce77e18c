/*
 * Shows a paged shop list whose first row is a category header and whose other rows each hold a
 * pair of products, the second of which may be missing. Paged items are shifted by one position,
 * so row 0 never maps to paging data. The header reads a shared ShopFilterState to set the search
 * text, category tabs, highlights, filter labels and sort text, and lays itself out by the search
 * mode. Order and filter dialogs report back through this adapter, which writes the choice into
 * that same state and then calls the delegate. Rows count as the same item when the ids of both
 * products in the pair match.
 */
package shop.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.shop.ui.OrderByDialogFragment
import app.shop.ui.ShopFilterDialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.Currency
import com.zalnerix.common.entities.api.shop.Product
import com.zalnerix.common.entities.api.shop.ShopHighlightsProducts
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto
import com.zalnerix.common.entities.api.shop.categories.ShopCategoriesDto
import com.zalnerix.common.entities.uimodel.shop.ModeShopAdapterTypeEnum
import ordering.OrderType
import ui.shop.product.ProductViewHolder as ProductPairViewHolder
import shopbinding.HeaderCategoryShopBinding
import databinding.ItemProductPairBinding

/**
 * filterState is a var that header holders also receive at creation, while paddingStart and
 * paddingEnd reach only the header binding, when it is created.
 */
class ShopAdapter(
    private val delegate: ShopCallback,
    private val fragmentManager: FragmentManager,
    var filterState: ShopFilterState,
    private val categories: ShopCategoriesDto,
    private val currency: Currency,
    private val paddingStart: Int,
    private val paddingEnd: Int
) : PagingDataAdapter<Pair<Product, Product?>, RecyclerView.ViewHolder>(ProductDiffCallback),
    OrderByDialogFragment.OrderSelectionListener,
    ShopFilterDialogFragment.FilterSelectionListener {

    /**
     * This is set from outside the adapter; in categories mode the highlights row is hidden when
     * it is null or holds no products.
     */
    var selectedHighlights: ShopHighlightsProducts? = null

    /**
     * The chosen order, null included, is stored before the delegate is notified, so anything read
     * from filterState after that call already holds the new order.
     */
    override fun onOrderSelected(orderType: OrderType?) {
        filterState.orderType = orderType
        delegate.onSortChanged()
    }

    /**
     * Both the filter map and its display labels are replaced before the delegate is notified; the
     * labels drive the filter-label rows on the next header bind.
     */
    override fun onFiltersChanged(filters: LinkedHashMap<ShopCategoryItemDto, String>, filterLabelsTvList: ArrayList<String>) {
        filterState.filters = filters
        filterState.filterLabels = filterLabelsTvList
        delegate.onFiltersUpdated()
    }

    // One extra position for the category header
    override fun getItemCount(): Int = super.getItemCount() + 1

    /**
     * Row 0 is type 0, the header, and every other row is type 1, a product pair;
     * onCreateViewHolder switches on these same values.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CategoryHeaderViewHolder) {
            val state = filterState
            val highlights = selectedHighlights
            val binding = holder.binding
            val root = binding.root
            binding.searchComponent.setHint(root.context.getString(R.string.txt_search))
            val searchComponent = binding.searchComponent
            val textWatcher = holder.textWatcher
            // Replace the search text without notifying the watcher
            (searchComponent.binding.etSearch as TextInputEditText).removeTextChangedListener(textWatcher)
            searchComponent.setText(state.searchState.text)
            (searchComponent.binding.etSearch as TextInputEditText).addTextChangedListener(textWatcher)
            searchComponent.setActionSearch(holder.searchAction)
            val tabLayout = binding.tabCategories
            val tabSelectedListener = holder.tabSelectedListener
            // The tab listener is detached here and attached again only after selectTab, so adding
            // and selecting tabs during bind does not fire it.
            tabLayout.removeOnTabSelectedListener(tabSelectedListener)
            // Tabs are added once per holder; clearing needsTabs keeps later binds of the same
            // header from adding the tabs again.
            if (holder.needsTabs) {
                for (category in holder.categories.categories) {
                    val tab = tabLayout.newTab()
                    tab.text = category.name
                    tabLayout.addTab(tab)
                }
            }
            holder.needsTabs = false
            // This finds the tab whose category id equals the selected category's id; with no
            // selected category or no match, indexOfFirst gives -1.
            val selectedIndex = holder.categories.categories.indexOfFirst { category ->
                val selected = state.selectedCategory
                selected != null && category.id == selected.id
            }
            tabLayout.selectTab(tabLayout.getTabAt(selectedIndex), true)
            val filterCard = binding.card
            filterCard.layoutFilter.visibility = View.VISIBLE
            tabLayout.addOnTabSelectedListener(tabSelectedListener)
            filterCard.ivFilter.setImageResource(R.drawable.ic_filter)
            filterCard.tvFilter.text = root.context.getString(R.string.btn_txt_filter_by)
            val filterView = filterCard.layoutFilter
            // The click listeners are set again on each bind, replacing earlier ones, and forward
            // to the holder's dialog and sort actions.
            filterView.setOnClickListener { holder.showFilterDialog() }
            binding.layoutOrder.setOnClickListener { holder.showOrderDialog() }
            val sortAction = binding.tvSortAction
            sortAction.setOnClickListener { holder.onSortActionClick() }
            // Only CATEGORIES builds the full header; SEARCH hands off to the holder, and any
            // other mode leaves the views as set above.
            when (state.searchState.mode) {
                ModeShopAdapterTypeEnum.CATEGORIES -> {
                    binding.headerContainer.requestFocus()
                    tabLayout.visibility = View.VISIBLE
                    val highlightsTitle = binding.tvHighlightsTitle
                    val highlightsList = binding.rvHighlights
                    val holderState = holder.filterState
                    val itemView = holder.itemView
                    // Highlights show only when a non-empty list is set, and each bind makes a new
                    // HighlightProductAdapter with the holder's callback and currency.
                    highlights?.let {
                        if (it.productsHighlights.isNotEmpty()) {
                            highlightsList.setHasFixedSize(true)
                            highlightsList.layoutManager =
                                LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
                            highlightsTitle.text = holderState.selectedCategory?.name
                            highlightsList.adapter = HighlightProductAdapter(it, holder.callback, holder.currency)
                            highlightsTitle.visibility = View.VISIBLE
                            highlightsList.visibility = View.VISIBLE
                        } else {
                            highlightsTitle.visibility = View.GONE
                            highlightsList.visibility = View.GONE
                        }
                    } ?: run {
                        highlightsTitle.visibility = View.GONE
                        highlightsList.visibility = View.GONE
                    }
                    val orderType = state.orderType
                    val filterLabels = state.filterLabels
                    // The category name and children come from the holder's filterState, the
                    // object it was given at creation, while labels and order come from the
                    // adapter's current filterState.
                    val children = holderState.selectedCategory?.children
                    val filtersLayout = binding.layoutFilters
                    // Without child categories the whole filter area is hidden; with children but
                    // no labels, only the filter-by button shows.
                    if (children.isNullOrEmpty()) {
                        filtersLayout.visibility = View.GONE
                    } else {
                        val filterLabelsLayout = binding.layoutFilterLabels
                        if (filterLabels.isNullOrEmpty()) {
                            filtersLayout.visibility = View.VISIBLE
                            filterView.visibility = View.VISIBLE
                            filterLabelsLayout.visibility = View.GONE
                        } else {
                            val seeMore = binding.btnSeeMoreFilters
                            val filterLabelsText = binding.tvFilterLabels
                            // Any filter label hides the highlights row, and labels are listed one
                            // per line; e.g. three labels give three lines plus the see-more
                            // button, while two or fewer give no button.
                            if (filterLabels.size > 2) {
                                highlightsTitle.visibility = View.GONE
                                highlightsList.visibility = View.GONE
                                // Each bind starts a fresh flag at false; the click listener
                                // captures it, and each tap flips it before it is passed to
                                // toggleFilterLabels.
                                var expanded = false
                                filtersLayout.visibility = View.VISIBLE
                                filterView.visibility = View.GONE
                                filterLabelsLayout.visibility = View.VISIBLE
                                filterLabelsText.text = filterLabels.joinToString("\n")
                                seeMore.visibility = View.VISIBLE
                                seeMore.setOnClickListener {
                                    expanded = !expanded
                                    holder.toggleFilterLabels(expanded, filterLabels)
                                }
                            } else if (filterLabels.size <= 2) {
                                highlightsTitle.visibility = View.GONE
                                highlightsList.visibility = View.GONE
                                filtersLayout.visibility = View.VISIBLE
                                filterView.visibility = View.GONE
                                filterLabelsLayout.visibility = View.VISIBLE
                                filterLabelsText.text = filterLabels.joinToString("\n")
                                seeMore.visibility = View.GONE
                            }
                        }
                    }
                    val context = itemView.context
                    // A null order shows the ascending-price text, the same text as
                    // ASCENDING_PRICE.
                    val orderTextRes = when (orderType) {
                        null -> R.string.txt_ascending_price
                        OrderType.ASCENDING_PRICE -> R.string.txt_ascending_price
                        OrderType.DESCENDING_PRICE -> R.string.txt_descending_price
                        OrderType.ORDER_AZ -> R.string.txt_order_az
                        OrderType.ORDER_ZA -> R.string.txt_order_za
                    }
                    val orderTypeText = binding.tvOrderType
                    orderTypeText.text = context.getString(orderTextRes)
                    val currentOrder = state.orderType
                    orderTypeText.visibility = View.VISIBLE
                    binding.layoutOrderType.visibility = View.VISIBLE
                    // The title joins the products label and the name of the holder's selected
                    // category with one space.
                    binding.tvProductsTitle.text = String.format(
                        "%s %s",
                        itemView.context.getString(R.string.txt_products),
                        holderState.selectedCategory?.name
                    )
                    // The sort action shows txt_sort_for while no order is set and btn_txt_reset
                    // once one is chosen.
                    sortAction.text = itemView.context
                        .getString(if (currentOrder == null) R.string.txt_sort_for else R.string.btn_txt_reset)
                    sortAction.visibility = View.VISIBLE
                }

                ModeShopAdapterTypeEnum.SEARCH -> holder.bindSearchMode()

                else -> {}
            }
            return
        } else if (holder is ProductPairViewHolder) {
            // The header takes row 0, so pair rows read paging item position - 1; e.g. row 3 shows
            // item 2, and a null placeholder leaves the holder as it was.
            val item = getItem(position - 1)
            if (item != null) {
                holder.bind(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // viewType 0 builds the header holder from the adapter's shared state, and any other
            // value builds a product-pair holder.
            0 -> CategoryHeaderViewHolder(
                HeaderCategoryShopBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).apply {
                    // setValue and setState get the start and end padding, on both the header
                    // binding and its card.
                    setValue(paddingStart)
                    setState(paddingEnd)
                    card.apply {
                        setValue(paddingStart)
                        setState(paddingEnd)
                    }
                },
                delegate,
                filterState,
                categories,
                this@ShopAdapter,
                this@ShopAdapter,
                fragmentManager,
                currency
            )

            else -> ProductPairViewHolder(
                ItemProductPairBinding.inflate(
                    LayoutInflater.from(parent.context), parent
                ), delegate, currency
            )
        }
    }

    /**
     * Decides which paged pairs are the same item, by the ids of both products, and whether their
     * content changed, by Pair equality.
     */
    object ProductDiffCallback : DiffUtil.ItemCallback<Pair<Product, Product?>>() {
        override fun areItemsTheSame(
            oldItem: Pair<Product, Product?>,
            newItem: Pair<Product, Product?>
        ): Boolean {
            // Both slots must match by id, and a missing second product matches only another
            // missing one; e.g. (A, null) and (A, B) are different items.
            return oldItem.first.id == newItem.first.id &&
                    oldItem.second?.id == newItem.second?.id
        }

        override fun areContentsTheSame(
            oldItem: Pair<Product, Product?>,
            newItem: Pair<Product, Product?>
        ): Boolean {
            // This relies on Pair's equals, which compares both products with their own equals.
            return oldItem == newItem
        }
    }
}
