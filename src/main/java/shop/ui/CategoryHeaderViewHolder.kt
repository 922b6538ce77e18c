/*
 * Holds the shop header's views and the listeners that change the shared ShopFilterState. Typing
 * only stores the text. The search action, tab changes and the sort and filter dialogs each update
 * the state and then tell ShopCallback, which reloads. Tabs follow the order of
 * categories.categories, so a tab's position picks its category.
 */
package shop.ui

import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.shop.di.ShopFilterDialogProvider
import app.shop.di.ShopFilterDialogState
import app.shop.ui.OrderByDialogFragment
import app.shop.ui.ShopFilterDialogFragment
import com.google.android.material.tabs.TabLayout
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.Currency
import com.zalnerix.common.entities.api.shop.categories.ShopCategoriesDto
import com.zalnerix.common.entities.uimodel.shop.ModeShopAdapterTypeEnum
import shopbinding.HeaderCategoryShopBinding

/**
 * The shop list's header. Its listeners write [filterState] and tell [callback]; ShopAdapter binds
 * the views from the state.
 */
class CategoryHeaderViewHolder(
    val binding: HeaderCategoryShopBinding,
    val callback: ShopCallback,
    val filterState: ShopFilterState,
    val categories: ShopCategoriesDto,
    private val orderListener: OrderByDialogFragment.OrderSelectionListener,
    private val filterListener: ShopFilterDialogFragment.FilterSelectionListener,
    private val fragmentManager: FragmentManager,
    val currency: Currency
) : RecyclerView.ViewHolder(binding.root) {

    /** True until the first bind has added one tab per category. */
    var needsTabs = true

    /**
     * Stores every edit but starts no search; searchAction reads the stored text.
     */
    val textWatcher = binding.searchComponent.binding.etSearch.doAfterTextChanged {
        filterState.searchState.text = it?.toString()
    }

    /** Searches the typed text; an empty text goes back to the category. */
    val searchAction = {
        filterState.searchState.mode = if (filterState.searchState.text.isNullOrBlank()) {
            // Blank or null text, such as three spaces, returns to the category listing.
            ModeShopAdapterTypeEnum.CATEGORIES
        } else {
            ModeShopAdapterTypeEnum.SEARCH
        }
        callback.onSearch()
    }

    /** Another category drops the filters chosen in the last one, which were its children. */
    val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // Relies on tab positions matching the category list order, so the third tab selects
            // categories[2].
            filterState.selectedCategory = categories.categories[tab.position]
            filterState.filters = null
            filterState.filterLabels = null
            callback.onCategorySelected()
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {}

        override fun onTabReselected(tab: TabLayout.Tab) {}
    }

    /** Shows every label when [expanded], else the first two. */
    fun toggleFilterLabels(expanded: Boolean, labels: List<String>) {
        // Expanded allows one line per label, so five labels allow five lines; collapsed always
        // allows two.
        binding.tvFilterLabels.maxLines = if (expanded) labels.size else 2
    }

    fun showFilterDialog() {
        // With no category selected no dialog opens, because the dialog needs the selected
        // category's id.
        val category = filterState.selectedCategory ?: return
        val dialog = ShopFilterDialogProvider(ORIGIN, ShopFilterDialogState(categories), category.id)()
        dialog.filterListener = filterListener
        dialog.show(fragmentManager, null)
    }

    fun showOrderDialog() {
        val dialog = OrderByDialogFragment()
        // The dialog opens with the current order marked, or with none when it is null.
        dialog.selectedOrder = filterState.orderType
        dialog.orderListener = orderListener
        dialog.show(fragmentManager, null)
    }

    /** Sorts when no order is set, else resets it. */
    fun onSortActionClick() {
        // Passing null to the listener clears the order without opening the dialog.
        if (filterState.orderType == null) showOrderDialog() else orderListener.onOrderSelected(null)
    }

    /** Search results belong to no tab, highlight or filter. */
    fun bindSearchMode() {
        binding.tabCategories.visibility = View.GONE
        binding.tvHighlightsTitle.visibility = View.GONE
        binding.rvHighlights.visibility = View.GONE
        binding.layoutFilters.visibility = View.GONE
        // For the text yoga, the title reads the txt_products string, a space, then yoga.
        binding.tvProductsTitle.text = String.format(
            "%s %s",
            itemView.context.getString(R.string.txt_products),
            filterState.searchState.text
        )
    }

    companion object {
        private const val ORIGIN = "shop"
    }
}
