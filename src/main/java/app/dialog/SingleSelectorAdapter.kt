/*
 * Binds a list of strings to selectable rows, each with a radio button, a row clicker and a
 * divider. The text color is applied once for each created holder. Each bind attaches a new
 * SingleSelectorItemClickListener that carries the row's position and the selection listener.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.fit.tgcustom.R
import app.ui.binding.SingleSelectorItemBinding

class SingleSelectorAdapter(
    private val elementList: ArrayList<String>,
    private val listener: SingleSelectorDialogFragment.OnSelectionListener?,
    @ColorInt private val color: Int
) : RecyclerView.Adapter<SingleSelectorViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleSelectorViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The holder stores itemCount as it is when the holder is created, and the divider check
        // reads that stored value rather than the current size.
        return SingleSelectorViewHolder(
            DataBindingUtil.inflate<SingleSelectorItemBinding>(
                inflater,
                R.layout.single_selector_item,
                parent,
                false
            ).apply { setTextColor(color) },
            itemCount
        )
    }

    override fun onBindViewHolder(holder: SingleSelectorViewHolder, position: Int) {
        val text = elementList[position]
        holder.itemBindingview.apply {
            rbSingleSelector.text = text
            // A new listener is built on every bind, so a recycled row gets the position it now
            // shows.
            singleSelectorClicker.setOnClickListener(
                SingleSelectorItemClickListener(
                    position,
                    0,
                    rbSingleSelector,
                    listener
                )
            )
            // Hides the divider under the final row. For example, with 3 items only position 2
            // loses it; a reused holder shows it again on any other row.
            if (position == holder.itemCount - 1) {
                divider.visibility = View.GONE
            } else {
                divider.visibility = View.VISIBLE
            }
        }
    }

    override fun getItemCount(): Int = elementList.size
}
