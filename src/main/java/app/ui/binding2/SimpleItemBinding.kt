package app.ui.binding2

import android.view.View

/** A plain list row; holders reach its views from [root]. */
class SimpleItemBinding(val root: View)
