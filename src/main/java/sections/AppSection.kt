/*
 * Each constant pairs a server section id with the home tab it opens.
 */
package sections

import navigation.HomeTab

/** The sections of the app that an ad can lead to, by the id the server gives them, and the home tab each is. */
enum class AppSection(val id: Int, val tab: HomeTab) {
    HOME(1, HomeTab.HOME), TRAINING(2, HomeTab.SECOND), CHAT(3, HomeTab.FOURTH), SHOP(4, HomeTab.FIFTH)
}
