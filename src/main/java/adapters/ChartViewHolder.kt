/*
 * Wraps an ItemChartBinding so a RecyclerView row can reach its views.
 */
package adapters

import androidx.recyclerview.widget.RecyclerView
import databindings.ItemChartBinding

class ChartViewHolder(val binding: ItemChartBinding) : RecyclerView.ViewHolder(binding.root)
