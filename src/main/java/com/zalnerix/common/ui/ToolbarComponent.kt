package com.zalnerix.common.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The app's screen toolbar.
 */
class ToolbarComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
