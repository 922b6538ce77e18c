/*
 * Builds a title-and-message notification at high priority; its tap Intent carries the fixed
 * pushType, the message and the push id under the PUSH_* keys.
 */
package notification

import android.app.Notification
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.zalnerix.common.entities.api.integration.WorkoutMobileOrigin

class WorkoutNotification(
    val title: String,
    val message: String,
    val pushId: Int,
    val origin: WorkoutMobileOrigin
) : BaseNotification() {

    private val pushType = "9"

    fun buildNotification(context: Context, intent: Intent, isLegacyPush: Boolean): Notification {
        intent.apply {
            // setFlags replaces any flags already on the caller's Intent instead of adding
            // CLEAR_TASK to them.
            setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            putExtra("PUSH_TYPE_KEY", pushType)
            putExtra("PUSH_MESSAGE", message)
            putExtra("PUSH_ID", pushId)
        }

        // Built after the extras are set so the PendingIntent includes them.
        val pendingIntent = createPendingIntent(context, intent)

        val builder = createBaseBuilder(context).apply {
            setContentTitle(title)
            setContentText(message)
            setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(message)
            )
            setContentIntent(pendingIntent)
            priority = NotificationCompat.PRIORITY_HIGH
        }

        return builder.build()
    }

}
