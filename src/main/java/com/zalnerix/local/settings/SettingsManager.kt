/*
 * Reads and writes the member's regional formats, the centre's time zone and the member's height
 * in SharedPreferences, and holds the centre's colours built from a ColorConfig. Each getter
 * builds a new value object from the preferences and uses a default for any key not yet stored, so
 * callers never receive null. Only the height is written here. The other keys are only read, so
 * whatever stores them must use the companion's constants.
 */
package com.zalnerix.local.settings

import android.content.SharedPreferences
import android.graphics.Color

import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings

import java.util.TimeZone

import presentation.ColorConfig

/**
 * The member's and the centre's settings as the app keeps them in its preferences. Each call reads
 * the preferences anew, so a value stored by another screen is seen at once.
 */
class SettingsManager(
    private val preferences: SharedPreferences,
    colorConfig: ColorConfig
) {
    /**
     * Built once for each manager; AppTheme parses the colour from colorConfig on every call
     * instead of keeping a parsed value.
     */
    val theme = AppTheme(colorConfig)

    /** Unset keys fall back to the metric defaults of RegionalConfigurationDataSettings. */
    fun getRegionalSettings(): RegionalConfigurationDataSettings {
        // A default-built instance supplies each field's fallback, so every absent key falls back
        // on its own while stored keys keep their values.
        val defaults = RegionalConfigurationDataSettings()
        return RegionalConfigurationDataSettings(
            kilogramsText = preferences.getString(KEY_KILOGRAMS_TEXT, null) ?: defaults.kilogramsText,
            centimetersText = preferences.getString(KEY_CENTIMETERS_TEXT, null) ?: defaults.centimetersText,
            date = preferences.getString(KEY_DATE_FORMAT, null) ?: defaults.date
        )
    }

    /** Until the centre's time zone is known, the device's stands in for it. */
    fun getCenter(): Center =
        Center(preferences.getString(KEY_CENTER_TIME_ZONE, null) ?: TimeZone.getDefault().id)

    /**
     * A height that was never saved reads as 0f, which UserData treats as not known; the stored
     * float is widened back to a Double.
     */
    fun getUserData(): UserData = UserData(preferences.getFloat(KEY_USER_HEIGHT, 0f).toDouble())

    /** The height in centimetres; 0 means not known. */
    fun saveUserHeight(height: Double) {
        // The Double is narrowed to a float for storage; apply() writes to disk in the background,
        // but later reads through the same preferences see the new value at once.
        preferences.edit().putFloat(KEY_USER_HEIGHT, height.toFloat()).apply()
    }

    /**
     * The keys in the preferences; renaming one leaves any value stored under the old key unread.
     */
    companion object {
        const val KEY_KILOGRAMS_TEXT = "regional_kilograms_text"
        const val KEY_CENTIMETERS_TEXT = "regional_centimeters_text"
        const val KEY_DATE_FORMAT = "regional_date_format"
        const val KEY_CENTER_TIME_ZONE = "center_time_zone"
        const val KEY_USER_HEIGHT = "user_height"
    }
}

/**
 * The centre's colours. The primary one is the centre's custom colour; what is drawn on it (texts,
 * icons) is white.
 */
class AppTheme(private val colorConfig: ColorConfig) {
    /**
     * Color.parseColor throws IllegalArgumentException when customColor is not a colour string it
     * accepts, for example when it is not in the "#RRGGBB" form.
     */
    fun primaryColor(): Int = Color.parseColor(colorConfig.customColor)

    fun secondaryColor(): Int = Color.WHITE
}

/** The member's centre; its IANA zone id decides which day is "today" for the centre. */
class Center(private val timeZoneId: String) {
    /**
     * The zone is looked up on each read, and TimeZone.getTimeZone returns GMT for an id it does
     * not recognise, so a malformed stored id gives GMT instead of failing.
     */
    val timeZoneByIana: TimeZone
        get() = TimeZone.getTimeZone(timeZoneId)
}

/**
 * The member's own data; the height is in centimetres, 0 when not known. The activity level
 * (ActivityLevel's order) is not known to the app, so it stays sedentary.
 */
class UserData(val height: Double, val activityLevel: Int = 0)
