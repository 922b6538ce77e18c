/*
 * Holds a LinearBinding for a RecyclerView row; its root is cast to LinearLayout, so any other
 * root type throws.
 */
package adapters

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import layoutbindings.LinearBinding

class LinearHeaderViewHolder(val binding: LinearBinding) : RecyclerView.ViewHolder(binding.root as LinearLayout) {
    companion object {
        const val viewType = 0
    }
}
