/*
 * Builds a platform AlertDialog from the constructor's texts and icon; the positive button calls
 * positiveButtonCallback, and the negative one has no listener.
 */
package com.zalnerix.common.ui

import android.app.Dialog
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * A question with an icon, a confirming button that runs its callback and a button that only
 * closes.
 */
class ZalnerixDialog(
    private val title: String,
    private val message: String,
    @DrawableRes private val icon: Int,
    private val positiveButtonText: String,
    private val positiveButtonCallback: () -> Unit,
    private val negativeButtonText: String
) : DialogFragment() {

    /**
     * AlertDialog closes itself after either button, so neither listener dismisses it; the
     * negative button's null listener leaves it only closing.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setIcon(icon)
            .setPositiveButton(positiveButtonText) { _, _ -> positiveButtonCallback() }
            .setNegativeButton(negativeButtonText, null)
            .create()
}
