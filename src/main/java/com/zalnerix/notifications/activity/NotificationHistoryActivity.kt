/*
 * Hosts the notification history screen in Compose. onCreate wraps NotificationHistoryContent in
 * ActivityContentWrapper, and that content reads this activity's args and back action.
 */
package com.zalnerix.notifications.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.navArgs
import base.BaseActivity
import com.zalnerix.commonfunctions.composable.ActivityContentWrapper
import notificationargs.NotificationHistoryActivityArgs

class NotificationHistoryActivity : BaseActivity() {

    /**
     * navArgs resolves the args lazily from the activity's intent extras on first access.
     */
    val args: NotificationHistoryActivityArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ActivityContentWrapper {
                NotificationHistoryContent(activity = this@NotificationHistoryActivity)
            }
        }
    }
}
