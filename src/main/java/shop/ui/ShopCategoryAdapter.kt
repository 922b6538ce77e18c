/*
 * Shows a category's filters as tinted check boxes and remembers which ones are checked as rows
 * are recycled.
 */
package shop.ui

import android.content.res.ColorStateList
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto

/**
 * The filters of a category, one check box each in [primaryStyle]: checking one reports it with
 * its name, unchecking it reports it removed.
 */
class ShopCategoryAdapter(
    private val filters: List<ShopCategoryItemDto>,
    private val listener: ShopCategoryListener,
    private val primaryStyle: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Checked items live only in this adapter, so a new adapter starts with every box unchecked.
     */
    private val checked = mutableSetOf<ShopCategoryItemDto>()

    override fun getItemCount() = filters.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        CheckBox(parent.context).apply { buttonTintList = ColorStateList.valueOf(primaryStyle) }
    ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val filter = filters[position]
        val box = holder.itemView as CheckBox
        // Detaching the listener first stops the isChecked restore on a recycled box from
        // reporting a change for a filter.
        box.setOnCheckedChangeListener(null)
        box.text = filter.name
        box.isChecked = filter in checked
        box.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                checked += filter
                // A filter with a null name is reported with an empty label.
                listener.onFiltersApplied(Pair(filter, filter.name.orEmpty()))
            } else {
                checked -= filter
                // Unchecking reports through onCategoryClicked, not through a separate removal
                // callback.
                listener.onCategoryClicked(filter)
            }
        }
    }
}
