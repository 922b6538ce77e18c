/*
 * A view binding for a workout row whose content is drawn by a ComposeView inside a LinearLayout
 * root.
 */
package viewbinding

import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBinding

/** View binding of a workout row (R.layout.item_workout); [variant] names the layout's form. */
class ItemWorkoutBinding(val variant: Int, @JvmField val composeView: ComposeView, private val rootView: LinearLayout) : ViewBinding {
    override fun getRoot() = rootView
}
