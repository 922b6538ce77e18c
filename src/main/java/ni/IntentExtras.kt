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
