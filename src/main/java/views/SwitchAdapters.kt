/*
 * Data-binding style helper, static through @JvmStatic, that gives a compact switch's thumb one
 * colour in every state.
 */
package views

import android.content.res.ColorStateList
import com.zalnerix.common.customutils.CustomCompactSwitch

object SwitchAdapters {

    /** Colours the switch's thumb with the given ARGB colour. */
    @JvmStatic
    fun setSwitchState(switch: CustomCompactSwitch, color: Int) {
        switch.thumbTintList = ColorStateList.valueOf(color)
    }
}
