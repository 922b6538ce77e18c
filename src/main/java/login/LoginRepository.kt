/*
 * Stores the signed-in member's id in SharedPreferences and reads it back. apply() writes to disk
 * asynchronously, but a read made right after signIn already sees the new value in memory.
 */
package login

import android.content.SharedPreferences

/**
 * The signed-in member as the app remembers them between starts: sign-in stores the member's id
 * in the app preferences (APP_PREFERENCES) under [USER_ID].
 */
class LoginRepository(private val preferences: SharedPreferences) {

    /** The signed-in member's id; empty when nobody has signed in. */
    fun getUserId(): String = preferences.getString(USER_ID, null).orEmpty()

    fun signIn(id: String) = preferences.edit().putString(USER_ID, id).apply()

    companion object {
        const val USER_ID = "user_id"
    }
}
