package com.zalnerix.settings.component

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * One row of the settings menu.
 */
class ButtonSettings @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
