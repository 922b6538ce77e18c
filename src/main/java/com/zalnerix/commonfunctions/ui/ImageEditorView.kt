/*
 * rotate() turns the view itself through its rotation property.
 */
package com.zalnerix.commonfunctions.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The picture being edited before it is used, e.g. as a profile photo.
 */
class ImageEditorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    /**
     * Turns the picture clockwise by [degrees]; the angle is kept within 0 to 359 so that repeated
     * quarter turns come back to 0.
     */
    fun rotate(degrees: Int) {
        // Adding 360 before the last modulo keeps negatives in range: 0 plus -90 gives -90, then
        // 270; 270 plus 90 gives 0.
        rotation = ((rotation.toInt() + degrees) % 360 + 360) % 360f
    }
}
