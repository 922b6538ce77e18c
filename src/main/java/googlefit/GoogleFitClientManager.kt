/*
 * Provides the sign-in options extension that requests read access to fitness activity data, and
 * signs the account out again through GoogleSignIn.
 */
package googlefit

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension

/**
 * The app's link to the member's fitness history, through Google Sign-In.
 */
class GoogleFitClientManager {

    /** The permissions that reading the fitness history needs. */
    fun getFitnessHistorySignInOptions() = GoogleSignInOptionsExtension(FITNESS_HISTORY_SCOPE)

    companion object {
        // The OAuth scope string that the extension passes to sign-in.
        const val FITNESS_HISTORY_SCOPE = "https://www.googleapis.com/auth/fitness.activity.read"

        /** Forgets the signed-in account, so the history is no longer read. */
        fun disconnect(context: Context) {
            GoogleSignIn.signOut(context)
        }
    }
}
