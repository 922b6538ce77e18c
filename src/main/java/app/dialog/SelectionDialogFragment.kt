package app.dialog

import androidx.fragment.app.DialogFragment

/**
 * A dialog to pick among options.
 */
class SelectionDialogFragment : DialogFragment() {

    /** Set by whoever opens the dialog; the dialog also closes without it. */
    @JvmField
    var settings: Settings? = null

    class Settings(@JvmField var listener: Listener? = null)

    interface Listener {
        /** The dialog was closed without a pick. */
        fun onClose()
    }
}
