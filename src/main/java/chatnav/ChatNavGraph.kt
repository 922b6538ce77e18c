/*
 * Builds a navigation graph with one screen, the conversations list, and turns each
 * NavigationAction that screen emits into an explicit Intent that starts a separate activity.
 * Nothing here navigates within the NavHost: every action leaves the graph through the supplied
 * Context. That context defaults to the composition's LocalContext. A non-activity context would
 * need a new-task flag, and none is added here.
 */
package chatnav

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.core.os.bundleOf
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import chathome.ConversationsContent
import com.zalnerix.chat.ui.activities.ConversationActivity
import com.zalnerix.chat.ui.activities.ProfessionalForNewChatActivity
import com.zalnerix.chat.ui.activities.VideoCallActivity
import com.zalnerix.qr.ui.QrActivity
import com.zalnerix.settings.ui.SettingsActivity
import com.zalnerix.wallet.activity.WalletComposeActivity
import navhelpers.composableDestination

// Chat navigation graph
@Composable
fun ChatNavGraph(
    navController: NavHostController = rememberNavController(),
    context: Context = LocalContext.current,
) {
    // Only the home tab is registered, and it is also the start route.
    NavHost(
        navController = navController,
        startDestination = ChatHomeTab.tab.route,
    ) {
        composableDestination(ChatHomeTab.tab) {
            ConversationsContent(
                onNavigate = { action ->
                    when (action) {
                        is NavigationAction.Qr -> {
                            context.startActivity(Intent(context, QrActivity::class.java))
                        }
                        is NavigationAction.Settings -> {
                            context.startActivity(Intent(context, SettingsActivity::class.java))
                        }
                        is NavigationAction.Wallet -> {
                            context.startActivity(Intent(context, WalletComposeActivity::class.java))
                        }
                        is NavigationAction.ProfessionalChat -> {
                            val intent = Intent(context, ProfessionalForNewChatActivity::class.java)
                            // putExtra picks its overload from the argument's type, so
                            // ProfessionalCategory must be Parcelable or Serializable for this
                            // line to compile.
                            intent.putExtra("category", action.data)
                            context.startActivity(intent)
                        }
                        is NavigationAction.Conversation -> {
                            val intent = Intent(context, ConversationActivity::class.java).apply {
                                // bundleOf stores the null as an explicit entry, so the
                                // staffcategory key is present in the extras but holds no value.
                                putExtras(
                                    bundleOf(
                                        "conversation" to action.data,
                                        "staffcategory" to null
                                    )
                                )
                            }
                            context.startActivity(intent)
                        }
                        is NavigationAction.VideoCall -> {
                            val intent = Intent(context, VideoCallActivity::class.java).apply {
                                // Calls launched from this graph are always marked one-to-one, and
                                // the room id and token are forwarded exactly as the action
                                // carries them.
                                putExtra("isOneToOne", true)
                                putExtra("roomId", action.roomId)
                                putExtra("roomToken", action.token)
                            }
                            context.startActivity(intent)
                        }
                    }
                }
            )
        }
    }
}
