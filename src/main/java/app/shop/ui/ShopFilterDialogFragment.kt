/*
 * Dialog that lists the subcategories of one shop category and collects the ones the user picks.
 * ShopCategoryAdapter reports picks to onFiltersApplied and removals to onCategoryClicked, which
 * keep selectedFilters up to date. Apply is enabled only while that map is non-empty. Apply copies
 * the selected values, in insertion order, into filterNames, sends both to filterListener if one
 * is set, and dismisses. categorySelected must be assigned before the view is created, either by
 * the secondary constructor or by the caller.
 */
package app.shop.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.shop.categories.ShopCategoriesDto
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto
import org.koin.android.ext.android.inject
import shop.ui.ShopCategoryAdapter
import shop.ui.ShopCategoryListener
import shopbinding.ShopFilterDialogBinding
import un.AppearanceViewModel

class ShopFilterDialogFragment() : DialogFragment(), ShopCategoryListener {

    private val viewModel: AppearanceViewModel by inject()
    private lateinit var binding: ShopFilterDialogBinding
    var filterListener: FilterSelectionListener? = null
    /**
     * Maps each chosen category to its display value. A LinkedHashMap keeps first-insertion order,
     * so re-selecting an existing key replaces its value without moving it: picking A, B, then A
     * again yields A, B.
     */
    private val selectedFilters: LinkedHashMap<ShopCategoryItemDto, String> = linkedMapOf()
    /**
     * Rebuilt from selectedFilters' values on every Apply.
     */
    private val filterNames = arrayListOf<String>()
    /**
     * Must be assigned before onViewCreated reads it, or the lateinit access throws.
     */
    lateinit var categorySelected: ShopCategoryItemDto

    /**
     * ShopFilterDialogProvider's form: the dialog of [categoryId] among [categoryResponse]'s
     * categories. The provider passes null for the last two; [origin] and [unused] are read by
     * nothing.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        origin: String,
        categoryResponse: ShopCategoriesDto,
        categoryId: String,
        filterListener: FilterSelectionListener?,
        unused: Any?
    ) : this() {
        // first throws NoSuchElementException when no category has categoryId.
        categorySelected = categoryResponse.categories.first { it.id == categoryId }
        this.filterListener = filterListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it runs in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.Theme_MyApp)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.dialog_filter_in_category_shop,
            container,
            false
        )
        binding.setPrimaryStyle(viewModel.appearance.primaryStyle())
        binding.setSecondaryStyle(viewModel.appearance.secondaryStyle())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setTitle(getString(R.string.txt_filter_in))
        binding.tvCategoryName.text = categorySelected.name

        binding.toolbar.toolbarBinding.ibBack.setOnClickListener {
            dismiss()
        }

        // Starts disabled; only the selection callbacks below enable it.
        binding.btnApply.setEnabled(false)
        // A category with null children gets no adapter, so the list shows nothing.
        val filtersAdapter = categorySelected.children?.let {
            ShopCategoryAdapter(it, this@ShopFilterDialogFragment, viewModel.appearance.primaryStyle())
        }
        binding.rvFilters.adapter = filtersAdapter

        // Este es el que aplica el filtro
        binding.btnApply.setOnClickListener {
            // Cleared first, so the names always mirror the current selection exactly.
            filterNames.clear()
            selectedFilters.forEach { key ->
                filterNames.add(key.value)
            }
            // Passes selectedFilters itself, not a copy, together with the freshly built names.
            filterListener?.onFiltersChanged(selectedFilters, filterNames)
            dismiss()
        }

    }

    override fun onCategoryClicked(filter: ShopCategoryItemDto) {
        // Removing a key that is absent changes nothing, and Apply turns off once the last
        // selection is gone.
        selectedFilters.remove(filter)
        binding.btnApply.setEnabled(selectedFilters.isNotEmpty())
    }

    override fun onFiltersApplied(selection: Pair<ShopCategoryItemDto, String>) {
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
