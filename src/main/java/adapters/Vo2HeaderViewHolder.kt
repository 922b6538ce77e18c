/*
 * Holds the ContentVo2TestBinding that Vo2TestAdapter builds and binds for its header row at
 * position 0.
 */
package adapters

import androidx.recyclerview.widget.RecyclerView
import healthbindings.ContentVo2TestBinding

class Vo2HeaderViewHolder(val binding: ContentVo2TestBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val viewType = 0
    }
}
