/*
 * View extension that closes the dialog fragment holding the view.
 */
package app.dialog

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Dismisses the dialog fragment whose view holds this view, for listeners that are given only the
 * dialog's data.
 */
fun View.dismissDialog() {
    // Throws IllegalStateException when the view belongs to no fragment.
    FragmentManager.findFragment<DialogFragment>(this).dismiss()
}
