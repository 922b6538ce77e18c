/*
 * Draws the notification history screen: a top bar with a back arrow above a single text. The text
 * is the push message from the arguments, or a fixed "no notifications" string when there is none.
 * The arrow only calls onBack, so the caller decides what leaving does.
 */
package notificationui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.proyecto.fit.tgcustom.R
import notificationargs.NotificationHistoryActivityArgs

@Composable
fun NotificationHistoryScreen(
    navController: NavHostController,
    onBack: () -> Unit,
    args: NotificationHistoryActivityArgs
) {
    Column {
        TopAppBar(
            title = { Text(stringResource(R.string.txt_notification_history_title)) },
            navigationIcon = {
                IconButton(onClick = onBack) {
                    // The content description lets screen readers announce the arrow as back.
                    Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.txt_back))
                }
            }
        )
        // Only message is drawn, and idPush plays no part here. A null message falls back to
        // txt_no_notifications.
        Text(
            text = args.message ?: stringResource(R.string.txt_no_notifications),
            modifier = Modifier.padding(16.dp)
        )
    }
}
