/*
 * Reads the centre's custom colour string from SharedPreferences and falls back to defaultColor.
 */
package presentation

import android.content.SharedPreferences

/**
 * The centre's custom colour, read anew on each access so that a CHANGE_COLOR_CUSTOM broadcast
 * finds the value stored before it was sent.
 */
class ColorConfig(
    private val preferences: SharedPreferences,
    private val defaultColor: String
) {
    /**
     * An absent or null stored value gives defaultColor. The string is returned without any check,
     * so a malformed colour shows up only when it is parsed.
     */
    val customColor: String
        get() = preferences.getString(KEY_CUSTOM_COLOR, null) ?: defaultColor

    companion object {
        const val KEY_CUSTOM_COLOR = "custom_color"
    }
}
