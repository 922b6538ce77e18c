package gm

import android.content.SharedPreferences

/** The app preferences, with the keys the training screens keep there. */
class PreferenceStore(@JvmField val preferences: SharedPreferences) {
    /** The day (yyyy-MM-dd) the training progress was last shown. */
    @JvmField val lastProgressDateKey = "last_training_progress_date"
}
