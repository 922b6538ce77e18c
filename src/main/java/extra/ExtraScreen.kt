/*
 * Shows every listed screen as a card in a column that scrolls under the tab title, and starts
 * that screen from homeActivity when the card or its action section is tapped. The list comes from
 * three sources in a fixed order: the activities below, then each entry of
 * HealthTestActivity.screens with the intent HealthTestActivity builds for it, then the web view
 * with its page address. The shop's fragment is hosted after the last card.
 */
package extra

import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import app.ui.ActionCardContent
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.ui.activities.WebViewActivity
import com.zalnerix.commonfunctions.ui.EditImageActivity
import com.zalnerix.diary.DiaryActivity
import com.zalnerix.healthtest.ui.HealthTestActivity
import com.zalnerix.home.HomeActivity
import com.zalnerix.notifications.activity.NotificationHistoryActivity
import com.zalnerix.settings.ui.SettingsActivity
import com.zalnerix.training.RegisterActivityLogsActivity
import com.zalnerix.training.SelfTrainingActivity
import com.zalnerix.virtualclasses.ui.activity.VirtualClassesActivity
import com.zalnerix.workout.activities.SaveWorkoutSessionActivity
import com.zalnerix.workout.activities.SelfAssignedWorkoutListActivity
import ij.ShopNavFragment
import presentation.TabTitle
import shop.ui.FragmentHost

/**
 * The screens that no other part of the app opens, one card each; a tap starts the card's
 * activity. Below them, the shop's way in (ShopNavFragment).
 */
@Composable
fun ExtraScreen(homeActivity: HomeActivity) {
    // Each entry pairs a title string resource with the Intent it opens. The list is built again
    // on every recomposition, so the web view's address is read from resources each time.
    val screens = listOf(
        R.string.txt_notification_history_title to NotificationHistoryActivity::class.java,
        R.string.tab_settings to SettingsActivity::class.java,
        R.string.txt_register_activity to RegisterActivityLogsActivity::class.java,
        R.string.txt_self_training to SelfTrainingActivity::class.java,
        R.string.txt_virtual_classes to VirtualClassesActivity::class.java,
        R.string.txt_edit_image to EditImageActivity::class.java,
        R.string.txt_app_fit_title to DiaryActivity::class.java,
        R.string.txt_my_workouts to SelfAssignedWorkoutListActivity::class.java,
        R.string.txt_session_photo to SaveWorkoutSessionActivity::class.java,
    ).map { (title, activity) -> title to Intent(homeActivity, activity) } +
        HealthTestActivity.screens.map { (title, destination) -> title to HealthTestActivity.intent(homeActivity, destination) } +
        // The web view shows the centre's page, which the members server serves.
        (R.string.txt_web_view to Intent(homeActivity, WebViewActivity::class.java)
            .putExtra("url", homeActivity.getString(R.string.url_base_members) + homeActivity.getString(R.string.endpoint_web_page)))
    // Padding is applied before verticalScroll, so the side margins stay fixed while the content
    // scrolls.
    Column(
        modifier = Modifier.padding(horizontal = 16.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        TabTitle(R.string.tab_extra)
        screens.forEach { (title, intent) ->
            // Empty extras rather than none: screens that read their arguments with navArgs need
            // a bundle even when nothing is passed.
            val open = { homeActivity.startActivity(intent.putExtras(bundleOf())) }
            // The card and its action section share one handler, so both taps open the same
            // screen. The title resource is resolved here, in the current locale.
            ActionCardContent(
                color = colorResource(R.color.custom_color_default),
                titleSection = stringResource(title),
                isSelected = true,
                onClickCard = open,
                onClickActionSection = open,
                content = {}
            )
        }
        // The fragment sits inside the scrolling column after every card, so the member scrolls
        // past the whole list to reach the shop's entry.
        FragmentHost { ShopNavFragment() }
    }
}
