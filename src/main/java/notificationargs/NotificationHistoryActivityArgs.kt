/*
 * Builds the notification history screen's arguments from a Bundle with the keys idPush and
 * message.
 */
package notificationargs

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The push that NotificationHistoryActivity shows, read from its intent extras by navArgs.
 */
data class NotificationHistoryActivityArgs(
    val idPush: Int = -1,
    val message: String? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotificationHistoryActivityArgs {
            bundle.classLoader = NotificationHistoryActivityArgs::class.java.classLoader
            // A missing idPush gives -1 and a missing message gives null, the same as the
            // constructor's defaults, so an empty bundle yields NotificationHistoryActivityArgs().
            return NotificationHistoryActivityArgs(
                idPush = bundle.getInt("idPush", -1),
                message = bundle.getString("message")
            )
        }
    }
}
