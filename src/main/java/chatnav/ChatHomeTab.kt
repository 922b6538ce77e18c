/*
 * Holds the destination used as the chat graph's start route.
 */
package chatnav

import destinations.Destination

object ChatHomeTab {
    val tab = Destination(6, "tabChatHome", null)
}
