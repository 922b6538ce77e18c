/*
 * Holds the weighing history's header binding and the callback for a weighing row's info button.
 */
package adapters

import androidx.recyclerview.widget.RecyclerView
import com.zalnerix.common.entities.api.healthtest.WeightUnitData
import healthtestbinding.ContentWeigingHistoryBinding

/** The weighing history's header row: title, measurement tabs and chart. */
class WeightHeaderViewHolder(val binding: ContentWeigingHistoryBinding) : RecyclerView.ViewHolder(binding.root)

/** Told of the weighing whose info button was tapped. */
interface WeightItemListener {
    /**
     * Receives the weighing data of the tapped row.
     */
    fun onItemClick(item: WeightUnitData)
}
