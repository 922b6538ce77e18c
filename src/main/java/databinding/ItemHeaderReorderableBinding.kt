/*
 * A hand-built view binding that pairs a header's root LinearLayout with its ComposeView.
 */
package databinding

import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBinding

/** View binding of the reorder preview's header (R.layout.item_header_reorderable); [variant] names the layout's form. */
class ItemHeaderReorderableBinding(val variant: Int, @JvmField val composeView: ComposeView, private val rootView: LinearLayout) : ViewBinding {
    /**
     * The root is the LinearLayout, not the ComposeView.
     */
    override fun getRoot() = rootView
}
