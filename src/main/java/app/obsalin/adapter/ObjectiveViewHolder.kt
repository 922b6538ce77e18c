/*
 * Holds an objective row's binding together with the callback that its nested template list
 * reports to.
 */
package app.obsalin.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DoubleColumnRowBinding

class ObjectiveViewHolder(val delegate: ObsaLinCallback, val binding: DoubleColumnRowBinding) :
    RecyclerView.ViewHolder(binding.root)
