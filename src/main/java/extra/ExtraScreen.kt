package extra

import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import app.ui.ActionCardContent
import com.proyecto.fit.tgcustom.R
import com.zalnerix.diary.DiaryActivity
import com.zalnerix.home.HomeActivity
import com.zalnerix.notifications.activity.NotificationHistoryActivity
import com.zalnerix.settings.ui.SettingsActivity
import presentation.TabTitle

/**
 * The screens that no other part of the app opens, one card each; a tap starts the card's
 * activity.
 */
@Composable
fun ExtraScreen(homeActivity: HomeActivity) {
    val screens = listOf(
        R.string.txt_notification_history_title to NotificationHistoryActivity::class.java,
        R.string.tab_settings to SettingsActivity::class.java,
        R.string.txt_app_fit_title to DiaryActivity::class.java,
    )
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        TabTitle(R.string.tab_extra)
        screens.forEach { (title, activity) ->
            // Empty extras rather than none: screens that read their arguments with navArgs need
            // a bundle even when nothing is passed.
            val open = { homeActivity.startActivity(Intent(homeActivity, activity).putExtras(bundleOf())) }
            ActionCardContent(
                color = colorResource(R.color.custom_color_default),
                titleSection = stringResource(title),
                isSelected = true,
                onClickCard = open,
                onClickActionSection = open,
                content = {}
            )
        }
    }
}
