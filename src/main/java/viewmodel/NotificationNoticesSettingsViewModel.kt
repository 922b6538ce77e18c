/*
 * Writes the e-mail and push notice switches as booleans into the shared preferences held by
 * NoticePreferences, each under its own key. Nothing is read back or published here.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import settings.NoticePreferences
import settings.SettingsIndicators

/**
 * The e-mail and push notice switches, stored in the app preferences.
 */
class NotificationNoticesSettingsViewModel(
    val settingsIndicator: SettingsIndicators,
    val settingsNoticesPreferences: NoticePreferences
) : ViewModel() {

    /** Push notices share the preferences of the e-mail ones, under their own key. */
    val noticesPushPreferences = settingsNoticesPreferences

    val noticesData: LiveData<Any?> = MutableLiveData()
    val sideEffect: LiveData<Any?> = MutableLiveData()

    fun setNoticeEmailConfiguration(isChecked: Boolean) {
        // Each setter overwrites only its own key.
        val keys = settingsNoticesPreferences.preferences
        // apply writes in the background, so the call returns before the value reaches disk.
        keys.sharedPreferences.edit().putBoolean(keys.noticeEmailKey, isChecked).apply()
    }

    fun setNoticePushConfiguration(isChecked: Boolean) {
        val keys = noticesPushPreferences.preferences
        keys.sharedPreferences.edit().putBoolean(keys.noticePushKey, isChecked).apply()
    }
}
