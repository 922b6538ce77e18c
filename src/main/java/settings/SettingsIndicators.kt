/*
 * Groups small preference readers for the settings and menu screens. SettingsIndicators turns the
 * configured colour string into a colour int and the three centre permission flags into a
 * CenterInfo. The other classes only pair a SharedPreferences with key names that other code
 * reads.
 */
package settings

import android.content.SharedPreferences
import android.graphics.Color
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import presentation.ColorConfig

/**
 * What the settings screens show: the centre's colour, which the bindings paint their progress
 * bars and switches with, and the centre's permissions, stored at sign-in.
 */
class SettingsIndicators(
    private val preferences: SharedPreferences,
    private val colorConfig: ColorConfig
) {
    /**
     * Each call builds a new flow holding one value that is never updated; Color.parseColor throws
     * IllegalArgumentException for a string it cannot parse.
     */
    fun getCenterColor(): StateFlow<Int> = MutableStateFlow(Color.parseColor(colorConfig.customColor))

    /**
     * Read at call time, so a value stored later shows on the next call; a missing key reads as
     * false.
     */
    fun getCenterInfo() = CenterInfo(
        CenterPermission(
            isActiveMemberPassword = preferences.getBoolean(KEY_MEMBER_PASSWORD, false),
            isActiveOnBoarding = preferences.getBoolean(KEY_ON_BOARDING, false),
            isActiveFacialRecognition = preferences.getBoolean(KEY_FACIAL_RECOGNITION, false)
        )
    )

    data class CenterInfo(val centerPermission: CenterPermission)

    data class CenterPermission(
        val isActiveMemberPassword: Boolean,
        val isActiveOnBoarding: Boolean,
        val isActiveFacialRecognition: Boolean
    )

    companion object {
        const val KEY_MEMBER_PASSWORD = "center_member_password"
        const val KEY_ON_BOARDING = "center_on_boarding"
        const val KEY_FACIAL_RECOGNITION = "center_facial_recognition"
    }
}

/**
 * A preferences file and the key of one value in it.
 */
class SettingsInformation(val preferences: SharedPreferences) {
    val appVersionKey = "app_version"
}

/**
 * The app preferences that the menu reads its flags from.
 */
class AppPreferences(private val sharedPreferences: SharedPreferences) {
    /**
     * Each call wraps the same preferences in a new ZalnerixPrefs.
     */
    fun readZalnerixPrefs() = ZalnerixPrefs(sharedPreferences)

    class ZalnerixPrefs(val sharedPreferences: SharedPreferences) {
        val activeNoticeCenterKey = "active_notice_center"
    }
}

/**
 * Where the e-mail and push notice switches keep their values.
 */
class NoticePreferences(sharedPreferences: SharedPreferences) {
    val preferences = Keys(sharedPreferences)

    class Keys(val sharedPreferences: SharedPreferences) {
        val noticeEmailKey = "notice_email"
        val noticePushKey = "notice_push"
    }
}
