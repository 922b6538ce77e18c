/*
 * Builds a chat-message notification whose tap Intent carries a ConversationActive for this
 * conversation and the PUSH_TYPE_KEY extra "2". The group name is the title, the sender name the
 * text, shown at maximum priority.
 */
package notification

import android.app.Notification
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import org.koin.core.component.KoinComponent

class ConversationNotification(
    val conversationId: String,
    val senderName: String,
    val groupName: String,
    val staffName: String,
    extra: String
) : BaseNotification(),
    KoinComponent {

    fun buildNotification(context: Context, intent: Intent, isLegacyPush: Boolean): Notification {
        val builder = createBaseBuilder(context)

        // A blank group or staff name returns a notification with only the base settings, with no
        // title, text or tap action, and leaves the caller's Intent untouched.
        if(groupName.isBlank() || staffName.isBlank()) return builder.build()

        if (!isLegacyPush) {
            intent.apply {
                // setFlags replaces any flags already on the caller's Intent; legacy pushes keep
                // theirs.
                setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
        }

        intent.apply {
            putExtra("PUSH_TYPE_KEY", "2")
            putExtras(
                bundleOf(
                    "conversation" to ConversationActive(
                        conversationId,
                        senderName,
                        null,
                        false,
                        null,
                        staffName,
                        null,
                        groupName,
                        -1,
                        true
                    ),
                    "staffcategory" to null
                )
            )
        }

        // Created after the extras are added, because the PendingIntent holds the Intent as it is
        // at this point.
        val pendingIntent = createPendingIntent(context, intent)

        builder.apply {
            setContentTitle(groupName)
            setContentText(senderName)
            setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(senderName)
            )
            setContentIntent(pendingIntent)
            priority = NotificationCompat.PRIORITY_MAX
        }

        return builder.build()
    }

}
