/*
 * Row holder over a PointsBindingBase; as a Loadable, it turns enabling on or off by toggling the
 * binding's submit button.
 */
package diary.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.PointsBindingBase
import diaryactions.Loadable

class LoadingViewHolder(
    val binding: PointsBindingBase,
) : RecyclerView.ViewHolder(binding.root), Loadable {
    override fun setEnabled(enabled: Boolean) {
        binding.submitButton.isEnabled = enabled
    }

    companion object {
        const val defaultValue = 0
    }
}
