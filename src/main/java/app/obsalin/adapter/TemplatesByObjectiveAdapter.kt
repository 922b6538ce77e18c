/*
 * Shows the routines of one objective, the pair's second element, as plain text rows, and tells
 * the delegate which routine was tapped.
 */
package app.obsalin.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.obsalin.Objective
import com.zalnerix.common.entities.api.obsalin.Template
import trainingbinding.ItemObsaLinTemplateBinding
import uq.TextHolder
import uq.textRow

/** The routines of one objective; a tap picks the routine. */
class TemplatesByObjectiveAdapter(
    private val context: Context,
    private val delegate: ObsaLinCallback,
    private val row: Pair<Objective, List<Template>>
) : RecyclerView.Adapter<TextHolder>() {
    override fun getItemCount() = row.second.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TextHolder(textRow(context))
    override fun onBindViewHolder(holder: TextHolder, position: Int) {
        val template = row.second[position]
        // An empty or null description shows the no-title text: "" becomes null through ifEmpty,
        // and the elvis falls back to the string.
        holder.text.text = template.description?.ifEmpty { null } ?: context.getString(R.string.txt_no_title)
        // Set on every bind, replacing the listener of the holder's last row, so a recycled row
        // reports the routine it now shows.
        holder.text.setOnClickListener { delegate.onTemplateSelected(template) }
    }
}

/** A routine found by the search or the filter. */
class TemplateViewHolder(val binding: ItemObsaLinTemplateBinding) : RecyclerView.ViewHolder(binding.root)
