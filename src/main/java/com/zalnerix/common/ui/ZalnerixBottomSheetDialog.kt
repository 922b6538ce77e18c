/*
 * Builds the sheet's content in code as a vertical column: the title, then the description only
 * when it is not null, then the button. Tapping the button calls positiveButtonCallback and then
 * dismisses the sheet.
 */
package com.zalnerix.common.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet telling an outcome, with one button that runs its callback and closes.
 */
class ZalnerixBottomSheetDialog(
    private val title: String,
    private val description: String?,
    private val positiveButtonText: String,
    private val positiveButtonCallback: () -> Unit
) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = title })
            // A null description adds no row at all, so the button follows the title directly.
            description?.let { addView(TextView(context).apply { text = it }) }
            addView(Button(context).apply {
                text = positiveButtonText
                setOnClickListener {
                    // The callback runs before dismiss(), while the sheet is still shown.
                    positiveButtonCallback()
                    dismiss()
                }
            })
        }
}
