/*
 * Holds a MixedLayoutBinding for a Vo2TestAdapter data row; its root is cast to ConstraintLayout,
 * which throws otherwise.
 */
package adapters

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MixedLayoutBinding

class Vo2ItemViewHolder(val binding: MixedLayoutBinding) : RecyclerView.ViewHolder(binding.root as ConstraintLayout)
