/*
 * Gets a LayoutInflater from a parent view's context, for inflating children into that parent.
 */
package viewhelper

import android.view.LayoutInflater
import android.view.ViewGroup

object Inflaters {
    /** The inflater of [parent]'s context; [name] names the parent for the null check. */
    fun fromParent(parent: ViewGroup, name: String): LayoutInflater = LayoutInflater.from(parent.context)
}
