/*
 * Dialog fragment whose view is a toolbar over a recycler; its back button closes the dialog
 * through ClickHandler.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.binding.ToolbarRecyclerBinding
import app.ui.clicks.ClickHandler

/**
 * A dialog to pick among options.
 */
class SelectionDialogFragment : DialogFragment() {

    /** Set by whoever opens the dialog; the dialog also closes without it. */
    @JvmField
    var settings: Settings? = null

    /**
     * The root is inflated without attaching it to the container, as a fragment's returned view
     * must be.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ToolbarRecyclerBinding.inflate(inflater, container, false)
        // Closing (ClickHandler 6) dismisses and tells the settings' listener.
        binding.toolbar.toolbarBinding.ibBack.setOnClickListener(ClickHandler(6, this))
        return binding.root
    }

    /**
     * Holds the listener as a JvmField var, so Java callers can set it directly.
     */
    class Settings(@JvmField var listener: Listener? = null)

    interface Listener {
        /** The dialog was closed without a pick. */
        fun onClose()
    }
}
