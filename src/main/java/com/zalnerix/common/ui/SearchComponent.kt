/*
 * Wraps a single-line text field in a frame set up for searching: the keyboard shows a search key,
 * and setActionSearch ties that key to the caller's action. The field is built in code rather than
 * inflated, and it is added filling the frame's width.
 */
package com.zalnerix.common.ui

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import com.google.android.material.textfield.TextInputEditText

/**
 * The app's search field: one line of text whose keyboard key searches.
 */
class SearchComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** The component's own views, named as its users read them. */
    class Views(val etSearch: EditText)

    /**
     * Initialised before the init block runs, so the field exists by the time it is added.
     */
    val binding = Views(TextInputEditText(context).apply {
        inputType = InputType.TYPE_CLASS_TEXT
        imeOptions = EditorInfo.IME_ACTION_SEARCH
        maxLines = 1
    })

    init {
        addView(binding.etSearch, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setHint(hint: String) {
        binding.etSearch.hint = hint
    }

    fun setText(text: String?) {
        binding.etSearch.setText(text)
    }

    /** Runs [action] when the keyboard's search key is pressed; other keys are left to the field. */
    fun setActionSearch(action: () -> Unit) {
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            val search = actionId == EditorInfo.IME_ACTION_SEARCH
            if (search) action()
            // Returning true consumes the search key; returning false lets the field handle any
            // other action itself.
            search
        }
    }
}
