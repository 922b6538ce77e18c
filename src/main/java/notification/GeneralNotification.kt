/*
 * Builds a plain title-and-message notification at high priority, writing the push id and message
 * into the caller's Intent under one of two extra-key sets chosen by isLegacyPush.
 */
package notification

import android.app.Notification
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat

class GeneralNotification(
    val title: String,
    val message: String,
    val pushType: String,
    val pushId: Int
) : BaseNotification() {

    fun buildNotification(context: Context, intent: Intent, isLegacyPush: Boolean): Notification {

        // Legacy pushes keep the Intent's flags and carry only idPush and message; the other
        // branch also carries pushType and uses the PUSH_* keys.
        if (isLegacyPush) {
            intent.apply {
                putExtra("idPush", pushId)
                putExtra("message", message)
            }
        } else {
            intent.apply {
                setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                putExtra("PUSH_TYPE_KEY", pushType)
                putExtra("PUSH_MESSAGE", message)
                putExtra("PUSH_ID", pushId)
            }
        }


        // Extras must be in place before this call, as the PendingIntent captures the Intent as it
        // is now.
        val pendingIntent = createPendingIntent(context, intent)

        val builder = createBaseBuilder(context)

        builder.apply {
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
