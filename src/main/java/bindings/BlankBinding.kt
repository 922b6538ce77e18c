/*
 * Gives screens with no content a root view: a new, empty FrameLayout on the inflater's context.
 */
package bindings

import android.view.LayoutInflater
import android.widget.FrameLayout

/** An empty screen. */
class BlankBinding(val root: FrameLayout) {
    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater) = BlankBinding(FrameLayout(inflater.context))
    }
}
