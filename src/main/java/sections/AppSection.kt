package sections

/** The sections of the app that an ad can lead to, by the id the server gives them. */
enum class AppSection(val id: Int) { HOME(1), TRAINING(2), CHAT(3), SHOP(4) }
