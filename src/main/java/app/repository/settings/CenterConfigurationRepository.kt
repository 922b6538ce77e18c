/*
 * load fetches the configuration once, writes every field through put in a single editor, then
 * broadcasts the colour change within the app's own package.
 */
package app.repository.settings

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import api.AccessApi
import com.proyecto.fit.tgcustom.R
import com.zalnerix.local.settings.SettingsManager
import presentation.ColorConfig
import settings.SettingsIndicators
import utils.getResourceString
import xq.CenterRepository
import xq.ViewReferences

/**
 * The signed-in member's centre configuration: asked of the members server at sign-in and when
 * home starts, and kept in the app preferences under the keys that the settings, training and
 * health screens read. A field the server leaves out removes its key, so the reader's default
 * stands.
 */
class CenterConfigurationRepository(
    private val context: Context,
    private val accessApi: AccessApi,
    private val preferences: SharedPreferences
) {
    /** Does nothing when the server does not answer. */
    suspend fun load() {
        // On any failure the function returns here: no key is written or removed and no broadcast
        // goes out, so the values stored by the last load stay.
        val configuration = try {
            accessApi.center(context.getResourceString(R.string.url_base_members) + context.getString(R.string.endpoint_center)).await()
        } catch (e: Exception) {
            return
        }
        with(configuration) {
            // All keys go into one editor and one apply, so readers in the process see either none
            // of the new values or all of them; apply writes to disk later without blocking.
            preferences.edit()
                .put(SettingsIndicators.KEY_MEMBER_PASSWORD, isActiveMemberPassword)
                .put(SettingsIndicators.KEY_ON_BOARDING, isActiveOnBoarding)
                .put(SettingsIndicators.KEY_FACIAL_RECOGNITION, isActiveFacialRecognition)
                .put(ViewReferences.KEY_WORKOUT_MEMBER_PROGRAM, isActiveWorkoutMemberProgram)
                .put(ViewReferences.KEY_WORKOUT_MEMBER_POINTS, pointsWorkoutMember)
                .put(CenterRepository.KEY_CAN_MEMBER_ASSIGN_WORKOUT, canMemberAssignWorkout)
                .put(SettingsManager.KEY_KILOGRAMS_TEXT, kilogramsText)
                .put(SettingsManager.KEY_CENTIMETERS_TEXT, centimetersText)
                .put(SettingsManager.KEY_DATE_FORMAT, dateFormat)
                .put(SettingsManager.KEY_CENTER_TIME_ZONE, timeZone)
                .put(ColorConfig.KEY_CUSTOM_COLOR, customColor)
                .apply()
        }
        // Home's bar rereads the colour on this broadcast.
        context.sendBroadcast(Intent("com.Zaltalin.TgApp.CHANGE_COLOR_CUSTOM").setPackage(context.packageName))
    }

    /**
     * A null removes the key; Booleans and Ints are stored with their own types; any other value,
     * a Long or Double included, is stored as its toString text, so its reader must use getString.
     */
    private fun SharedPreferences.Editor.put(key: String, value: Any?) = when (value) {
        null -> remove(key)
        is Boolean -> putBoolean(key, value)
        is Int -> putInt(key, value)
        else -> putString(key, value.toString())
    }
}
