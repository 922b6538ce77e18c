/*
 * Handles a tap on one selector row: the row's radio button is checked first, so the listener is
 * told the position with that button already showing as checked.
 */
package app.dialog

import android.view.View
import android.widget.RadioButton

/**
 * A row of the single selector (kind 0): checks its radio button, then reports its position.
 */
class SingleSelectorItemClickListener(
    private val position: Int,
    private val kind: Int,
    private val radioButton: RadioButton,
    private val listener: SingleSelectorDialogFragment.OnSelectionListener?
) : View.OnClickListener {
    override fun onClick(view: View) {
        radioButton.isChecked = true
        listener?.onSelected(position)
    }
}
