/*
 * Keeps a ContentSelfTrainingHeaderBinding for a RecyclerView row, rooted at its root view.
 */
package adapters

import androidx.recyclerview.widget.RecyclerView
import databindings.ContentSelfTrainingHeaderBinding

class GenericItemViewHolder(val binding: ContentSelfTrainingHeaderBinding) : RecyclerView.ViewHolder(binding.root)
