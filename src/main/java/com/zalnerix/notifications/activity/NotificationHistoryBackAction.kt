/*
 * Function object that forwards a back request to the activity's onBackPressed.
 */
package com.zalnerix.notifications.activity

class NotificationHistoryBackAction(
    private val activity: NotificationHistoryActivity
) : () -> Unit {
    override fun invoke() {
        activity.onBackPressed()
    }
}
