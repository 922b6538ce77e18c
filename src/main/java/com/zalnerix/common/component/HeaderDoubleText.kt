/*
 * A FrameLayout that inflates the header layout, adds it as its only child, and keeps the binding
 * so callers set the title, subtitle and icon through it.
 */
package com.zalnerix.common.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.HeaderDoubleTextBinding
import com.proyecto.fit.tgcustom.R

/**
 * A header with a title, a subtitle and an icon.
 */
class HeaderDoubleText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * The layout is inflated with attachToRoot false and added by hand. bind() therefore gets the
     * inflated view itself, and the child keeps the layout params generated for this parent.
     */
    val headerDoubleTextBinding: HeaderDoubleTextBinding = HeaderDoubleTextBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.component_header_double_text, this, false)
            .also { addView(it) }
    )
}
