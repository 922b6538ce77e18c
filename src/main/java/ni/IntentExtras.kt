/*
 * Reads Parcelable extras from an Intent through IntentCompat, always with the class that the
 * value must have. The object's static method serves Java callers and the two extensions serve
 * Kotlin ones, and each returns null when there is no matching extra.
 */
package ni

import android.content.Intent
import android.os.Parcelable
import androidx.core.content.IntentCompat

object IntentExtras {
    /** The Parcelable extra [key] if it is a [type]. */
    @JvmStatic
    fun <T : Parcelable> getParcelableExtraCompat(intent: Intent, key: String, type: Class<T>): T? =
        IntentCompat.getParcelableExtra(intent, key, type)
}

/** The Parcelable extra [key] if it is a [type]. */
fun <T : Parcelable> Intent.getExtra(key: String, type: Class<T>): T? = IntentCompat.getParcelableExtra(this, key, type)

/** The list extra [key] of [type] items, as put with putParcelableArrayListExtra. */
fun <T : Parcelable> Intent.getListExtra(key: String, type: Class<T>): List<T>? = IntentCompat.getParcelableArrayListExtra(this, key, type)
