/*
 * Each request the chat home screen can make is a subtype here. The three objects carry no data;
 * the classes carry the payload each activity launch needs.
 */
package chatnav

import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import com.zalnerix.common.entities.uimodel.chat.ProfessionalCategory

// Navigation actions handled by the chat navigation graph
sealed class NavigationAction {
    object Qr : NavigationAction()
    object Settings : NavigationAction()
    object Wallet : NavigationAction()
    class ProfessionalChat(val data: ProfessionalCategory) : NavigationAction()
    class Conversation(val data: ConversationActive) : NavigationAction()
    class VideoCall(val roomId: String, val token: String) : NavigationAction()
}
