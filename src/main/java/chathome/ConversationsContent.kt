/*
 * Draws the chat tab as one scrolling column fed by ChatHomeViewModel's two nullable states, and
 * turns every tap into a call to onNavigate, so the composable itself never navigates. Top to
 * bottom: the shortcuts, the call card while a call rings, the conversations, then the
 * professional categories.
 */
package chathome

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import chatnav.NavigationAction
import com.proyecto.fit.tgcustom.R
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.KoinContext
import presentation.TabTitle
import th.showIncomingCall
import theme.subtitleTextStyle
import theme.titleTextStyle

/**
 * The chat tab: shortcuts to the QR, wallet and settings, the call ringing for the member, their
 * conversations and the professionals they may start one with. Every tap becomes a
 * [NavigationAction] for the chat graph to carry out. KoinContext hands the view model lookup the
 * Koin running now; without it Compose keeps the first Koin it met, closed once Koin restarts.
 */
@Composable
fun ConversationsContent(onNavigate: (NavigationAction) -> Unit) = KoinContext {
    // Resolved per ViewModelStoreOwner, so recomposition reuses one instance and its initial fetch
    // runs once.
    val viewModel = koinViewModel<ChatHomeViewModel>()
    // A plain scrolling Column, so every row is composed, not only the visible ones.
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        Row {
            // Each pair is a label resource and the action its button sends; the buttons appear in
            // list order.
            listOf(
                R.string.txt_qr to NavigationAction.Qr,
                R.string.txt_wallet to NavigationAction.Wallet,
                R.string.tab_settings to NavigationAction.Settings,
            ).forEach { (label, action) ->
                TextButton(onClick = { onNavigate(action) }) { Text(stringResource(label)) }
            }
        }
        // Accepting reports accept, then navigates with the room's token; skipping only reports
        // skip. Either way answerCall clears roomActive, so the card leaves on the next
        // recomposition.
        viewModel.roomActive?.let { room ->
            showIncomingCall(
                name = room.callerName,
                url = room.callerPhoto,
                idRoom = room.roomId,
                time = room.time,
                acceptListener = {
                    viewModel.answerCall(it, "accept")
                    onNavigate(NavigationAction.VideoCall(it, room.token))
                },
                cancelListener = { viewModel.answerCall(it, "skip") }
            )
        }
        // The heading shows even while chatAuth is still null, with no rows under it.
        TabTitle(R.string.tab_chat)
        viewModel.chatAuth?.conversations?.forEach { conversation ->
            ChatRow(conversation.groupName, conversation.staffName) {
                onNavigate(NavigationAction.Conversation(conversation))
            }
        }
        TabTitle(R.string.txt_new_chat)
        // The subtitle is the category's professionals joined by ", ": two entries whose text is A
        // and B give "A, B".
        viewModel.chatAuth?.professionals?.forEach { category ->
            ChatRow(category.name, category.professionals.joinToString()) {
                onNavigate(NavigationAction.ProfessionalChat(category))
            }
        }
    }
}

@Composable
private fun ChatRow(title: String, subtitle: String, onClick: () -> Unit) {
    // clickable comes before padding, so the 16 dp and 8 dp margins are part of the tap area.
    Column(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp, 8.dp)) {
        Text(text = title, style = titleTextStyle())
        Text(text = subtitle, style = subtitleTextStyle())
    }
}
