/*
 * Holds the ItemInfoWeigingHistoryBinding that WeightHistoryAdapter binds for each weighing row at
 * positions from 1.
 */
package adapters

import androidx.recyclerview.widget.RecyclerView
import healthtestbinding.ItemInfoWeigingHistoryBinding

class WeightItemViewHolder(val binding: ItemInfoWeigingHistoryBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val viewType = 0
    }
}
