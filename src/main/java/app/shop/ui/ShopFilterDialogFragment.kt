package app.shop.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.o
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto
import org.koin.android.ext.android.inject
import shop.ui.ShopCategoryAdapter
import shop.ui.ShopCategoryListener
import shopbinding.ShopFilterDialogBinding
import viewmodel.DateRangeViewModel

class ShopFilterDialogFragment : o(), ShopCategoryListener {

    private val viewModel: DateRangeViewModel by inject()
    private lateinit var binding: ShopFilterDialogBinding
    var filterListener: FilterSelectionListener? = null
    /**
     * Insertion order is kept, so names reach the listener in the order filters were first picked.
     * Picking an already selected key again keeps its original position.
     */
    private val selectedFilters: LinkedHashMap<ShopCategoryItemDto, String> = linkedMapOf()
    private val filterNames = arrayListOf<String>()
    /**
     * Must be assigned before j1 reads it, or the lateinit access throws.
     */
    lateinit var categorySelected: ShopCategoryItemDto

    override fun V0(savedInstanceState: Bundle?) {
        super.V0(savedInstanceState)
        A1(R.style.Theme_MyApp)
    }

    override fun W0(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            G0(),
            R.layout.dialog_filter_in_category_shop,
            container,
            false
        )
        binding.setPrimaryStyle(viewModel.appearance.primaryStyle())
        binding.setSecondaryStyle(viewModel.appearance.secondaryStyle())
        return binding.root
    }

    override fun j1(view: View) {
        binding.toolbar.title = K0(R.string.txt_filter_in)
        binding.tvCategoryName.text = categorySelected.name

        binding.toolbar.toolbarBinding.btnBack.setOnClickListener {
            w1(false, false)
        }

        // Apply stays disabled until at least one filter is selected.
        binding.btnApply.setEnabled(false)
        // With null children the adapter is null and the list shows no items.
        val filtersAdapter = categorySelected.children?.let {
            ShopCategoryAdapter(it, this@ShopFilterDialogFragment, viewModel.appearance.primaryStyle())
        }
        binding.rvFilters.adapter = filtersAdapter

        // Este es el que aplica el filtro
        binding.btnApply.setOnClickListener {
            // The names are rebuilt from the map on every apply, so filters removed since the last
            // apply don't linger.
            filterNames.clear()
            selectedFilters.forEach { key ->
                filterNames.add(key.value)
            }
            filterListener?.onFiltersChanged(selectedFilters, filterNames)
            w1(false, false)
        }

    }

    override fun onCategoryClicked(filter: ShopCategoryItemDto) {
        // Apply is disabled again once the last selected filter is removed.
        selectedFilters.remove(filter)
        binding.btnApply.setEnabled(selectedFilters.isNotEmpty())
    }

    override fun onFiltersApplied(selection: Pair<ShopCategoryItemDto, String>) {
        // The same key overwrites its value instead of adding a second entry.
        selectedFilters[selection.first] = selection.second
        binding.btnApply.setEnabled(selectedFilters.isNotEmpty())
    }

    interface FilterSelectionListener {
        fun onFiltersChanged(
            filters: LinkedHashMap<ShopCategoryItemDto, String>,
            filterNames: ArrayList<String>
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
