package com.zalnerix.common.component

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A header with a title, a subtitle and an icon.
 */
class HeaderDoubleText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
