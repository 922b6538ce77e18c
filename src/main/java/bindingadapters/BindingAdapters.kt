/*
 * Static setters that colour a CustomButton's text and background.
 */
package bindingadapters

import android.content.res.ColorStateList
import com.zalnerix.common.customutils.CustomButton

/**
 * Colours of the questionnaire buttons, set from the centre's colours.
 */
object BindingAdapters {

    @JvmStatic
    fun setTint(button: CustomButton, color: Int) {
        // Only the label changes; the background is set by setBackgroundTint.
        button.setTextColor(color)
    }

    @JvmStatic
    fun setBackgroundTint(button: CustomButton, color: Int) {
        // One colour for every state, pressed or disabled alike.
        button.backgroundTintList = ColorStateList.valueOf(color)
    }
}
