/*
 * Wraps SharedPreferences for the session's user id, tutorial flag and token, while SessionCache
 * holds the member in memory separately.
 */
package session

import android.content.Context
import android.content.SharedPreferences

/**
 * The signed-in member's session, kept in the app preferences: signing out clears it.
 */
class SessionManager(
    val context: Context,
    private val preferences: SharedPreferences,
    val tokenStore: TokenStore
) {
    fun clearSession() {
        // Only the user id is removed; the tutorial flag, the token and SessionCache.user stay as
        // they were.
        preferences.edit().remove(KEY_USER_ID).apply()
    }

    /** Whether the member has been through the wallet's tutorial. */
    fun isTutorialDone(): Boolean = preferences.getBoolean(KEY_TUTORIAL_DONE, false)

    /**
     * apply writes to disk in the background, though later reads in the same process see the value
     * at once.
     */
    fun finishTutorial() = preferences.edit().putBoolean(KEY_TUTORIAL_DONE, true).apply()

    companion object {
        /** The signed-in member's id; login.LoginRepository reads it. */
        const val KEY_USER_ID = "user_id"
        const val KEY_TUTORIAL_DONE = "tutorial_done"
    }
}

/**
 * The members server's access token of the session.
 */
class TokenStore(private val preferences: SharedPreferences) {
    /**
     * Read and written straight through the preferences; assigning null removes the key, as
     * putString with null does.
     */
    var token: String?
        get() = preferences.getString(KEY_TOKEN, null)
        set(value) = preferences.edit().putString(KEY_TOKEN, value).apply()

    companion object {
        const val KEY_TOKEN = "token"
    }
}

/**
 * The signed-in member, kept in memory once loaded.
 */
object SessionCache {
    var user: Any? = null
}
