package layoutbindings

import android.widget.LinearLayout

/** A row laid out as one LinearLayout. */
class LinearBinding(val root: LinearLayout)
