package notificationargs

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The push that NotificationHistoryActivity shows, read from its intent extras by navArgs.
 */
data class NotificationHistoryViewModel(
    val idPush: Int = -1,
    val message: String? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotificationHistoryViewModel {
            bundle.classLoader = NotificationHistoryViewModel::class.java.classLoader
            return NotificationHistoryViewModel(
                idPush = bundle.getInt("idPush", -1),
                message = bundle.getString("message")
            )
        }
    }
}
