/*
 * Adds two ImageButtons built from the same back-arrow drawable, turned 90 degrees each way and
 * pinned to start and end; each stays GONE until its setter shows it and sets its listener.
 */
package com.zalnerix.commonfunctions.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageButton
import com.proyecto.fit.tgcustom.R

/**
 * The header of the assistant screens: an arrow at each side, shown once the screen sets its taps.
 */
class HeaderAssistant @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Property initializers run after FrameLayout's constructor, so arrow() can call addView here;
     * the left arrow is added first.
     */
    private val left = arrow(Gravity.START, -90f)
    private val right = arrow(Gravity.END, 90f)

    private fun arrow(gravity: Int, rotation: Float) = ImageButton(context).also {
        it.setImageResource(R.drawable.ic_arrow_back)
        it.rotation = rotation
        it.visibility = GONE
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity))
    }

    fun setOnClickLeftListener(listener: () -> Unit) = left.show(listener)

    fun setOnClickRightListener(listener: () -> Unit) = right.show(listener)

    private fun ImageButton.show(listener: () -> Unit) {
        visibility = VISIBLE
        setOnClickListener { listener() }
    }
}
