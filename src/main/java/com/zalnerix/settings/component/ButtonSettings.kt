/*
 * A settings-menu row built as a text view with equal padding on all four sides, made clickable so
 * it receives taps across its whole area.
 */
package com.zalnerix.settings.component

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

/**
 * One row of the settings menu: its label, tappable across the whole row.
 */
class ButtonSettings @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    /**
     * Runs after AppCompatTextView's constructor, so it overrides any padding given in attrs.
     */
    init {
        // Converts 16dp to pixels for the screen's density and truncates the result: at density
        // 2.625 this gives 42 px.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
        setPadding(padding, padding, padding, padding)
        isClickable = true
    }
}
