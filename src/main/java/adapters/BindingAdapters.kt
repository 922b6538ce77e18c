/*
 * Static setters that data-binding layouts use to style a custom button from bound integers: tint,
 * opacity, text colour and a points label.
 */
package adapters

import android.content.res.ColorStateList
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.customutils.CustomButton

/**
 * Binding adapters of the custom button: its colour, see-through level, text colour and points.
 */
object BindingAdapters {

    @JvmStatic
    fun bindButtonState(button: CustomButton, color: Int) {
        button.backgroundTintList = ColorStateList.valueOf(color)
    }

    /** alpha runs from 0 (invisible) to 255 (opaque). */
    @JvmStatic
    fun bindButtonAlpha(button: CustomButton, alpha: Int) {
        // Dividing by 255f maps the 0–255 range onto the view's 0–1 alpha, so 128 gives about 0.5.
        button.alpha = alpha / 255f
    }

    @JvmStatic
    fun bindTextColor(button: CustomButton, color: Int) {
        button.setTextColor(color)
    }

    @JvmStatic
    fun bindPoints(button: CustomButton, points: Int) {
        button.text = button.resources.getString(R.string.txt_send_with_points, points)
    }
}
