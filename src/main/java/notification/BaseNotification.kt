/*
 * Shared base for the app's notifications. createBaseBuilder makes sure the general channel exists
 * and returns a builder preset with icons, default sound, vibration and lights, and auto-cancel.
 * Subclasses add a title, text and a tap action wrapped by createPendingIntent, then build, and
 * the result is posted through notifyWithRandomId. Every subclass uses the same channelId, so all
 * share one set of user channel settings.
 */
package notification

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.proyecto.fit.tgcustom.R

abstract class BaseNotification {
    private val largeIcon = R.drawable.ic_launcher_notificaciones
    private val smallIcon = R.drawable.ic_small_icon
    /**
     * Fixed channel id shared by every subclass; once the channel exists on a device its
     * importance stays as created, so editing IMPORTANCE_HIGH below only affects devices where it
     * doesn't exist yet.
     */
    val channelId = "zalnerix_general_channel_01"

    fun createBaseBuilder(context: Context): NotificationCompat.Builder {
        // From Android 8 a notification is posted only on a channel that exists; creating an
        // existing channel again changes nothing.
        NotificationManagerCompat.from(context).createNotificationChannel(
            NotificationChannelCompat.Builder(channelId, NotificationManagerCompat.IMPORTANCE_HIGH)
                .setName(context.getString(R.string.notification_channel_name))
                .build()
        )
        return NotificationCompat.Builder(context, channelId)
            .apply {
                setSmallIcon(smallIcon)

                val drawable = BitmapDrawable(
                    context.resources,
                    BitmapFactory.decodeResource(context.resources, largeIcon)
                )
                setLargeIcon(drawable.bitmap)

                setDefaults(Notification.DEFAULT_ALL)

                setAutoCancel(true)
            }
    }

    companion object {

        fun createPendingIntent(context: Context, intent: Intent): PendingIntent {
            // Every call uses request code 0, so intents equal under Intent.filterEquals resolve
            // to one PendingIntent, and FLAG_UPDATE_CURRENT replaces its extras with the newest
            // ones; Android 12 and later also require an explicit mutability flag, hence
            // FLAG_IMMUTABLE.
            return PendingIntent.getActivity(
                context,
                0,
                intent,
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT
                else PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        fun notifyWithRandomId(context: Context, notification: Notification) {
            val mNotificationManager: NotificationManager? =
                ContextCompat.getSystemService(
                    context,
                    NotificationManager::class.java
                )
            // A random id from 1 to Int.MAX_VALUE keeps each post from replacing an earlier one
            // under a fixed id; if the manager is null, nothing is posted.
            mNotificationManager?.notify(
                (1..Int.MAX_VALUE).random(),
                notification
            )
        }
    }
}
